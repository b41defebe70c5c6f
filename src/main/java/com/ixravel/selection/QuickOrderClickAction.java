package com.ixravel.selection;

import binding.ClickAction;

/**
 * Click adapter that forwards a quick order button press to SelectionActivity.quickOrder.
 */
public final class QuickOrderClickAction extends ClickAction {
    public final SelectionActivity activity;

    public QuickOrderClickAction(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick() {
        activity.quickOrder();
    }
}
