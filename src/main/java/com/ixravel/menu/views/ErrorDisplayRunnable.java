/*
 * Runnable that, when run, calls the activity's secondary action and then passes the stored
 * message to onMessage with an empty title.
 */
package com.ixravel.menu.views;

import com.ixravel.base.BaseActivity;

public final class ErrorDisplayRunnable implements Runnable {
  private final BaseActivity activity;
  private final String message;

  public ErrorDisplayRunnable(BaseActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    activity.onSecondaryAction();
    activity.onMessage("", message);
  }
}
