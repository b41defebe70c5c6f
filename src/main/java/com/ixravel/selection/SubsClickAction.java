/*
 * Forwards a debounced tap on the subscriptions button to SelectionActivity.subs, which selects
 * mode 2.
 */
package com.ixravel.selection;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public  final class SubsClickAction extends DebouncingOnClickListener {
  public final  SelectionActivity activity;

  public SubsClickAction( SelectionActivity activity) {
      this.activity = activity;
  }

  @Override public final void doClick(View p0) {
      activity.subs();
  }
}
