/*
 * Serves five callback interfaces from one class, with eleven preset instances that differ only in
 * kind. extract classifies the device from its system features, and apply turns an Integer into
 * its decimal text. onFailure reads the exception's message, while the other callbacks only cast
 * their argument or do nothing.
 */
package app.callback;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.verification.views.CodeActivity;

import io.reactivex.functions.Function;

/**
 * One class serving many callback interfaces; only onFailure varies by kind, and the other methods
 * behave the same for every instance.
 */
public final class VerificationConstants implements TransportScheduleCallback, LibraryVersionComponent.VersionExtractor, OnSuccessListener, OnFailureListener, Function {
  /**
   * Kinds 1 to 11, shared as constants; kind 9 is the only value with its own branch in onFailure.
   */
  public static final VerificationConstants KIND_1 = new VerificationConstants(1);
  public static final VerificationConstants KIND_2 = new VerificationConstants(2);
  public static final VerificationConstants KIND_3 = new VerificationConstants(3);
  public static final VerificationConstants KIND_4 = new VerificationConstants(4);
  public static final VerificationConstants KIND_5 = new VerificationConstants(5);
  public static final VerificationConstants KIND_6 = new VerificationConstants(6);
  public static final VerificationConstants KIND_7 = new VerificationConstants(7);
  public static final VerificationConstants KIND_8 = new VerificationConstants(8);
  public static final VerificationConstants KIND_9 = new VerificationConstants(9);
  public static final VerificationConstants KIND_10 = new VerificationConstants(10);
  public static final VerificationConstants KIND_11 = new VerificationConstants(11);
  // Selects which behaviour the methods that switch on it perform
  public final int kind;

  @Override
  public final void onFailure(Exception exception) {
    // Kind 9 and the default branch each assign only a local, so neither changes any state.
    switch (this.kind) {
      default: {
        int requestCode = CodeActivity.DEFAULT_STATE;
        break;
      }
      case 9: {
        int requestCode = GuestActivity.DEFAULT_CODE;
      }
    }

    // Requires a non-null exception, since null throws NullPointerException here.
    String message = exception.getMessage();
  }

  @Override
  public final String extract(Object object) {
    // Expects a Context; another type throws ClassCastException.
    Context context = (Context)object;
    int sdkInt = Build.VERSION.SDK_INT;
    // Checks run in a fixed order and the first match wins, so a device reporting both television
    // and watch returns "tv". Automotive is tested only from API 23 and embedded from API 26, so
    // an embedded-only device on API 24 returns the empty string.
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      return "tv";
    } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      return "watch";
    } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
      return "auto";
    } else {
      return sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }
  }

  @Override
  public final void onSchedule(Exception e) {
  }

  @Override
  public final void onSuccess(Object object) {
    // Void has no instances, so any non-null argument throws ClassCastException; only null passes.
    Void result = (Void)object;
    int requestCode = AuthActivity.DEFAULT_CODE;
  }

  @Override
  public final Object apply(Object object) {
    // Expects an Integer; another type throws ClassCastException and null throws
    // NullPointerException.
    return ((Integer)object).toString();
  }

  /**
   * Any int is accepted without a range check.
   */
  public VerificationConstants(int kind) {
    this.kind = kind;
  }
}
