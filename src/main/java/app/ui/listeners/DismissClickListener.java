/*
 * One click handler shared by many screens. The constructor stores a target object and an integer
 * kind, and onClick picks a branch by kind and casts target to the type that branch expects. Most
 * branches close something: a dialog, a fragment, or an activity through its back handling. The
 * others forward to a listener, reset a screen's views or open another screen. Nothing is cached,
 * so each click reads the target's state as it is at that moment.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixravel.auth.views.SignInFragment;
import com.ixravel.cart.views.CartPromoDialogFragment;
import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.newmenu.views.PopularNowDialogFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;
import com.ixravel.summary.OrderSummaryActivity;

import app.cart.AppCache;
import app.cart.listeners.EnableProceedListener;
import app.layout.FeedbackBinding;
import app.payment.dialogs.SavedCardsDialog;
import app.cyritix.CyriTixDialogFragment;
import kotlin.jvm.internal.Intrinsics;


import java.util.Objects;

/**
 * Switches on kind to pick a click handler. The target must match the type each branch casts to.
 * Kind 0 and kinds above 12 do nothing.
 */
public final class DismissClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects the branch in onClick.
     */
    public final int kind;
    /**
     * Held as Object, so a wrong type shows up only at click time as a ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                SignInFragment fragment = (SignInFragment) this.target;
                int unsetState = SignInFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SignInFragment.Listener listener = fragment.listener;
                // Throws if the fragment has no listener when the click arrives.
                Intrinsics.checkNotNull(listener);
                // Forwards the forgot-password request to the fragment's listener and does nothing
                // else here.
                listener.onForgotPasswordRequested();
                return;
            }
            case 2: {
                CartPromoDialogFragment fragment = (CartPromoDialogFragment) this.target;
                int unsetState = CartPromoDialogFragment.DEFAULT_VALUE;
                // Closes the promo dialog fragment.
                fragment.dismiss();
                return;
            }
            case 3: {
                ElvetroActivity elvetroActivity = (ElvetroActivity) this.target;
                // Asks the activity to show its maker picker.
                elvetroActivity.showMakerPicker();
                return;
            }
            case 4: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                int unsetState = FeedbackActivity.ZERO;
                // Clears the pending image file, then hides the progress view and shows the
                // content. If the binding is unset at either read, the uninitialized-property
                // exception is thrown instead.
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.tempImageFile = null;
                FeedbackBinding binding = feedbackActivity.binding;
                if (binding != null) {
                    binding.progressView.setVisibility(View.GONE);
                    FeedbackBinding binding2 = feedbackActivity.binding;
                    if (binding2 != null) {
                        binding2.contentView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 5: {
                MainActivity this$0 = (MainActivity) this.target;
                MainActivity currentInstance = MainActivity.currentInstance;
                Objects.requireNonNull(this$0);
                try {
                    // The number comes from the cached concept. Any exception while reading it or
                    // starting the activity, such as having no activity to handle the intent,
                    // leads to the store-page fallback below.
                    String url = "https://api.whatsapp.com/send?phone=" + AppCache.getInstance().getConcept().getWhatsappNumber();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    this$0.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // The fallback start is outside the try, so an exception here propagates to
                    // the caller.
                    Intent it = new Intent("android.intent.action.VIEW");
                    it.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                    this$0.startActivity(it);
                    return;
                }
            }
            case 6: {
                Dialog dialog = (Dialog) this.target;
                MainActivity currentInstance2 = MainActivity.currentInstance;
                // Only the dialog passed as target is dismissed.
                dialog.dismiss();
                return;
            }
            case 7: {
                MukafaaOTPActivity mukafaaOTPActivity = (MukafaaOTPActivity) this.target;
                int unsetState = MukafaaOTPActivity.DEFAULT_STATE;
                // Leaves the OTP screen through the activity's normal back handling.
                mukafaaOTPActivity.onBackPressed();
                return;
            }
            case 8: {
                final PopularNowDialogFragment fragment = (PopularNowDialogFragment) this.target;
                int unsetState = PopularNowDialogFragment.INITIAL_VALUE;
                // Dismisses first, then asks the host to show the cart. A host that is not a
                // MainActivity fails the cast, and a null host throws NullPointerException.
                fragment.dismiss();
                ((MainActivity) fragment.getActivity()).showCart();
                return;
            }
            case 9: {
                CyriTixDialogFragment fragment2 = (CyriTixDialogFragment) this.target;
                int unsetState = CyriTixDialogFragment.DEFAULT_VALUE;
                // Dismisses even after state is saved, then tells the fragment's listener, which
                // must implement EnableProceedListener, to enable proceeding.
                fragment2.dismissAllowingStateLoss();
                ((EnableProceedListener) fragment2.listener).enableProceed();
                return;
            }
            case 10: {
                // The saved-cards dialog's listener must be a PaymentActivity.SavedCardsHandler, because it
                // supplies the activity and the token.
                PaymentActivity.SavedCardsHandler savedCardsDialog$d = (PaymentActivity.SavedCardsHandler) ((SavedCardsDialog) this.target).listener;
                // Closes the activity's card list dialog before switching to cash payment with the
                // handler's token.
                savedCardsDialog$d.activity.cardsListDialog.dismiss();
                savedCardsDialog$d.activity.showCashPayment(savedCardsDialog$d.token);
                return;
            }
            case 11: {
                FilterOptionsDialogFragment fragment3 = (FilterOptionsDialogFragment) this.target;
                int unsetState = FilterOptionsDialogFragment.DEFAULT_CODE;
                // Calls the fragment's own onDismiss with its current dialog instead of dismissing
                // through the dialog.
                fragment3.onDismiss(fragment3.getDialog());
                return;
            }
            case 12: {
                OrderSummaryActivity orderSummaryActivity = (OrderSummaryActivity) this.target;
                int unsetState = OrderSummaryActivity.DEFAULT_VALUE;
                // Leaves the summary screen through the activity's back handling.
                orderSummaryActivity.onBackPressed();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Argument order is target, then kind.
     */
    public DismissClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
