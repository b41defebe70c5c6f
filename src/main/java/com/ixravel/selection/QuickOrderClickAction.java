/*
 * Forwards a tap on the quick-order button to SelectionActivity.quickOrder. The ButterKnife base
 * class filters rapid repeat taps before doClick runs.
 */
package com.ixravel.selection;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class QuickOrderClickAction extends DebouncingOnClickListener {
    public final SelectionActivity activity;

    public QuickOrderClickAction(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        activity.quickOrder();
    }
}
