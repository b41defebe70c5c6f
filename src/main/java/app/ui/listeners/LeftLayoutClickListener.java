/*
 * Shared click handler whose constructor pairs a target object with an integer kind; onClick casts
 * target according to kind and acts on it. The longest branch collects sign-in credentials from a
 * fragment's form. With a mobile-number login it joins a "+"-prefixed dialing code to the phone
 * field and normalizes the digits; otherwise it takes the trimmed username. In both cases the
 * trimmed password goes to the listener's signInWithToken. The other branches go back, open a
 * screen, drive the saved-card or payment-method flow, or forward a popup action.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.ixravel.auth.views.SignInFragment;
import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.OrderActivity;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.LoginOption;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.layout.FormBinding;
import app.payment.SavedCardCallback;
import app.payment.dialogs.CvvDialog;
import app.payment.dialogs.SavedCardsDialog;
import kotlin.jvm.internal.Intrinsics;
import popup.PopupDialog;
import popup.PopupInfo;


import java.util.Objects;

/**
 * Switches on kind to pick a handler. The target must be of the type that branch casts to, or a
 * ClassCastException follows. Kinds 0, 1 and above 9 do nothing.
 */
public final class LeftLayoutClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; the same class serves unrelated screens through different kinds.
     */
    public final int kind;
    /**
     * Held as Object; its runtime type must match the cast in the chosen branch.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                SignInFragment fragment = (SignInFragment) this.target;
                int i = SignInFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LoginOption loginOption = fragment.loginOption;
                // An unset loginOption throws the uninitialized-property exception before any form
                // field is read.
                if (loginOption == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginOption");
                    throw null;
                } else if (loginOption != LoginOption.MOBILE_NUMBER) {
                    SignInFragment.Listener listener = fragment.listener;
                    Intrinsics.checkNotNull(listener);
                    FormBinding formBinding = fragment.binding;
                    // Each binding read is checked separately; a null binding throws the
                    // uninitialized-property exception below.
                    if (formBinding != null) {
                        String obj = formBinding.username.getText().toString();
                        int length = obj.length() - 1;
                        // z is the flag for the password loop further down, declared here ahead of
                        // use.
                        boolean z = false;
                        boolean z2 = false;
                        int i2 = 0;
                        // trim whitespace from both ends
                        while (true) {
                            if (i2 <= length) {
                                // The scan first moves i2 right while characters are at or below
                                // code 32. Once it finds a character above 32 it sets z2 and moves
                                // length left, stopping at the first character above 32. This is
                                // the same rule String.trim uses. Example: "  ab " gives i2=2 and
                                // length=3, so subSequence(2, 4) is "ab". An all-blank string ends
                                // with i2 past length and yields "".
                                boolean z3 = Intrinsics.compare(obj.charAt(!z2 ? i2 : length), 32) <= 0;
                                if (!z2) {
                                    if (!z3) {
                                        z2 = true;
                                    } else {
                                        i2++;
                                    }
                                } else if (!z3) {
                                    break;
                                } else {
                                    length--;
                                }
                            } else {
                                break;
                            }
                        }
                        // length is an inclusive end index, so 1 is added for subSequence's
                        // exclusive end.
                        String obj2 = obj.subSequence(i2, length + 1).toString();
                        FormBinding formBinding2 = fragment.binding;
                        if (formBinding2 != null) {
                            String obj3 = formBinding2.password.getText().toString();
                            int length2 = obj3.length() - 1;
                            int i3 = 0;
                            while (true) {
                                if (i3 <= length2) {
                                    // The same two-phase trim, applied to the password with z, i3
                                    // and length2.
                                    boolean z4 = Intrinsics.compare(obj3.charAt(!z ? i3 : length2), 32) <= 0;
                                    if (!z) {
                                        if (!z4) {
                                            z = true;
                                        } else {
                                            i3++;
                                        }
                                    } else if (!z4) {
                                        break;
                                    } else {
                                        length2--;
                                    }
                                } else {
                                    break;
                                }
                            }
                            // Both values are trimmed, but not validated; an empty username or
                            // password is still passed on.
                            listener.signInWithToken(obj2, obj3.subSequence(i3, length2 + 1).toString());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Mobile-number path: the dialing code is read from the cached concept.
                    String dialingCode = AppCache.getInstance().getConcept().getDialingCode();
                    SignInFragment.Listener listener2 = fragment.listener;
                    Intrinsics.checkNotNull(listener2);
                    // Adds "+" only when it is missing, so "123" becomes "+123" and "+123" stays
                    // as it is.
                    if (!dialingCode.startsWith("+")) {
                        dialingCode = Intrinsics.stringPlus("+", dialingCode);
                    }
                    // The code goes through localizeDigits before it is joined with the phone
                    // text.
                    final String o = PriceFormatter2.localizeDigits(dialingCode);
                    FormBinding formBinding3 = fragment.binding;
                    if (formBinding3 != null) {
                        Editable text2 = formBinding3.phoneNumber.getText();
                        Intrinsics.checkNotNullExpressionValue(text2, "binding.phoneNumber.text");
                        // The phone text is appended untrimmed. The whole joined string then goes
                        // through normalizeDigits.
                        String p = PriceFormatter2.normalizeDigits(Intrinsics.stringPlus(o, text2));
                        Intrinsics.checkNotNullExpressionValue(p, "toEnglish(StringUtil.loc…neNumber.text.toString())");
                        FormBinding formBinding4 = fragment.binding;
                        if (formBinding4 != null) {
                            // The password is read from the same binding field as on the username
                            // path.
                            String obj4 = formBinding4.password.getText().toString();
                            int length3 = obj4.length() - 1;
                            int i4 = 0;
                            boolean z5 = false;
                            while (true) {
                                if (i4 <= length3) {
                                    // The password is trimmed the same way as on the username
                                    // path.
                                    boolean z6 = Intrinsics.compare(obj4.charAt(!z5 ? i4 : length3), 32) <= 0;
                                    if (!z5) {
                                        if (!z6) {
                                            z5 = true;
                                        } else {
                                            i4++;
                                        }
                                    } else if (!z6) {
                                        break;
                                    } else {
                                        length3--;
                                    }
                                } else {
                                    break;
                                }
                            }
                            // The normalized full number takes the username's place in the sign-in
                            // call.
                            listener2.signInWithToken(p, obj4.subSequence(i4, length3 + 1).toString());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                ElvetroActivity elvetroActivity = (ElvetroActivity) this.target;
                // Leaves the screen through the activity's normal back handling.
                elvetroActivity.onBackPressed();
                return;
            case 4:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                int i6 = FeedbackActivity.ZERO;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // Leaves the feedback screen through its back handling.
                feedbackActivity.onBackPressed();
                return;
            case 5:
                OrderActivity orderActivity = (OrderActivity) this.target;
                int i7 = OrderActivity.UNSET_STATE;
                Objects.requireNonNull(orderActivity);
                // Opens LoyaltyActivity with an explicit intent from the order screen.
                orderActivity.startActivity(new Intent(orderActivity, LoyaltyActivity.class));
                return;
            case 6:
                SavedCardsDialog savedCardsDialog = (SavedCardsDialog) this.target;
                // While the dialog is in editing mode, a click only resets its selection.
                // Otherwise a selected card is required, and with none the click does nothing.
                if (!savedCardsDialog.editing) {
                    CustomerCard customerCard = savedCardsDialog.selectedCard;
                    if (customerCard != null) {
                        // This assumes the dialog's listener is a PaymentActivity.SavedCardsHandler. It supplies
                        // both the activity and the token for the saved-card callback.
                        PaymentActivity.SavedCardsHandler paymentActivity$d = (PaymentActivity.SavedCardsHandler) savedCardsDialog.listener;
                        PaymentActivity paymentActivity = paymentActivity$d.activity;
                        String str = paymentActivity$d.token;
                        int i8 = PaymentActivity.DEFAULT_CODE;
                        Objects.requireNonNull(paymentActivity);
                        // The callback carries the activity, the chosen card and the handler's
                        // token into the CVV dialog.
                        SavedCardCallback savedCardCallback = new SavedCardCallback(paymentActivity, customerCard, str);
                        CvvDialog cvvDialog = new CvvDialog();
                        cvvDialog.listener = savedCardCallback;
                        cvvDialog.card = customerCard;
                        // Stored on the activity before show. setCancelable(false) stops back
                        // presses and outside touches from closing it, and the tag is
                        // CvvDialog.class.toString().
                        paymentActivity.savedCardsSheet = cvvDialog;
                        cvvDialog.setCancelable(false);
                        paymentActivity.savedCardsSheet.show(paymentActivity.getSupportFragmentManager(), CvvDialog.class.toString());
                        return;
                    }
                    return;
                }
                savedCardsDialog.resetSelection();
                return;
            case 7:
                PaymentActivity paymentActivity2 = (PaymentActivity) this.target;
                int i9 = PaymentActivity.DEFAULT_CODE;
                Objects.requireNonNull(paymentActivity2);
                String conceptKey = AppCache.getInstance().getConceptKey();
                // For any of three fixed concept keys the click does nothing; every other concept
                // selects card payment.
                if (!conceptKey.equals("FXkr2hoLzUK") && !conceptKey.equals("JMLiBc6B3cM") && !conceptKey.equals("I2nax3mpGgq")) {
                    AppCache.getInstance().setOrderPayment(PaymentType.CARD);
                    paymentActivity2.cashImageSelected.setVisibility(View.GONE);
                    paymentActivity2.cardOrderTypeImageSelected.setVisibility(View.GONE);
                    paymentActivity2.cardImageSelected.setVisibility(View.VISIBLE);
                    // Selecting card resets the Mukafaa amount to 0 before the enabled check.
                    paymentActivity2.presenter.setMukafaaAmount(0.0d);
                    // When Mukafaa is enabled, only its selection image is shown and the method
                    // returns, leaving the number field and the OTP and place-order buttons as
                    // they were. When it is disabled, those are hidden or shown as below and
                    // mukafaaSelected is cleared.
                    if (paymentActivity2.presenter.isMukafaaEnabled()) {
                        paymentActivity2.mukafaaImageSelected.setVisibility(View.VISIBLE);
                        return;
                    }
                    paymentActivity2.mukafaaImageSelected.setVisibility(View.GONE);
                    paymentActivity2.mukafaaSelected = false;
                    paymentActivity2.mukafaaNumbers.setVisibility(View.GONE);
                    paymentActivity2.requestOTP.setVisibility(View.GONE);
                    paymentActivity2.placeOrder.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 8:
                PopupDialog popupDialog = (PopupDialog) this.target;
                int i10 = PopupDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(popupDialog, "this$0");
                PopupDialog.PopupListener popupListener = popupDialog.listener;
                // A missing listener raises an Error; a missing popup raises the
                // uninitialized-property exception.
                if (popupListener != null) {
                    PopupInfo popupInfo = popupDialog.popup;
                    if (popupInfo != null) {
                        // Passes the dialog's popup to its listener; the dialog itself is not
                        // dismissed here.
                        popupListener.handlePopupAction(popupInfo);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("popup");
                        throw null;
                    }
                } else {
                    throw new Error("listener should not be null");
                }
            case 9:
                PreMadeStep1Activity preMadeStep1Activity = (PreMadeStep1Activity) this.target;
                int i11 = PreMadeStep1Activity.DEFAULT_POSITION;
                // Closes the activity outright rather than going through back handling.
                preMadeStep1Activity.finish();
                return;
            default:
                return;
        }
    }

    /**
     * Argument order is target, then kind.
     */
    public LeftLayoutClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
