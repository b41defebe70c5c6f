/*
 * Routes four kinds of callback through one object by casting the shared target to a different
 * type in each method. accept adds a Disposable to a LoyaltyHistoryPresenter's subscriptions,
 * onActivityResult hands a PaymentStatus to a PaymentActivity, onPositionChanged turns a
 * segmented-button position into a language for a SignInFragment's listener, and test matches an
 * Integer against a Store id.
 */
package app.callback;

import app.cart.LanguageManager;

import androidx.activity.result.ActivityResultCallback;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.peldalio.sdk.android.PaymentStatus;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Store;

import loyalty.LoyaltyHistoryPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;


public final class RequestCallback implements ActivityResultCallback, SegmentedButtonGroup.OnPositionChangedListener, Predicate, Consumer {
   // The caller's kind; each method here behaves the same whatever its value
   public final int kind;
   /**
    * Only the method matching this object's type can be used; any other method throws
    * ClassCastException on its cast.
    */
   public final Object target;

   public RequestCallback(Object object, int kind) {
      this.kind = kind;;
      this.target = object;
   }

   @Override
   public final void accept(Object object) {
      ((LoyaltyHistoryPresenter)this.target).subscriptions.add((Disposable)object);
   }

   /**
    * Every kind is handled as a payment result.
    */
   @Override
   public final void onActivityResult(Object object) {
      PaymentActivity payment = (PaymentActivity)this.target;
      PaymentStatus status = (PaymentStatus)object;
      int requestCode = PaymentActivity.REQUEST_CODE;
      Objects.requireNonNull(payment);
      // A null status does nothing, Success goes to the presenter, and every other status counts
      // as a failure.
      if (status != null) {
         if (status instanceof PaymentStatus.Success) {
            payment.presenter.onPaymentSuccess();
            return;
         }

         payment.onPaymentFailed();
      }
   }

   @Override
   public final void onPositionChanged(int position) {
      SignInFragment fragment = (SignInFragment)this.target;
      int requestCode = SignInFragment.DEFAULT_FLAGS;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      SignInFragment.Listener listener;
      String language;
      // Position 0 asks for Arabic only while English is current, and position 1 asks for English
      // only while it is not; for example, position 1 while Arabic is active calls
      // onLanguageSelected("en"). Other positions, or reselecting the current language, return
      // without a call.
      if (position != 0) {
         if (position != 1 || LanguageManager.getInstance().isEnglish()) {
            return;
         }
         listener = fragment.listener;
         // Throws if the fragment has no listener at this point.
         Intrinsics.checkNotNull(listener);
         language = "en";
      } else {
         if (!LanguageManager.getInstance().isEnglish()) {
            return;
         }
         listener = fragment.listener;
         Intrinsics.checkNotNull(listener);
         language = "ar";
      }
      listener.onLanguageSelected(language);
   }

   @Override
   public final boolean test(Object object) {
      // For example, 42 matches a store id of "42"; a null or non-Integer argument throws.
      return ((Integer)object).toString().equals(((Store)this.target).getId());
   }
}
