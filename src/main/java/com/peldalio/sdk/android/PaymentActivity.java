/*
 * Shows the hosted payment page full-screen and turns its outcome into an activity result.
 * onCreate reads the payment intent id from the launching intent and hands it to the view model
 * and the web view. It then subscribes to two view-model streams: payment status, which ends the
 * activity with that status, and loading state, which shows or hides the spinner. The web view
 * passes each URL it reports into the view model's onPaymentStatusChanged. A back press ends the
 * flow with Cancelled, and every exit through this class's own code returns RESULT_OK with a
 * PaymentStatus extra.
 */
package com.peldalio.sdk.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.durratchina.android.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentActivity extends AppCompatActivity {

    /**
     * Extra key for the payment intent id; PaymentResultContract writes the same literal string
     * when it builds the launch intent.
     */
    @NotNull
    public static final String PAYMENT_ID = "PAYMENT_INTENT_ID";

    /**
     * Extra key under which the final PaymentStatus is stored; PaymentResultContract reads it back
     * under the same literal.
     */
    @NotNull
    public static final String RESULT = "RESULT";

    @NotNull
    public static final Companion Companion = new Companion();

    private PaymentView paymentView;

    private PaymentViewModel viewModel;

    private CircularProgressIndicator progress;

    /**
     * Public static entry used by the status observer lambda; it only forwards to
     * observePaymentStatus.
     */
    public static void finishWithStatus(PaymentActivity this$0, PaymentStatus status) {
        observePaymentStatus(this$0, status);
    }

    /**
     * Code -1 is RESULT_OK, so even Cancelled travels as a successful result whose extra carries
     * the real outcome; finish() follows at once, so the first status ends the activity.
     */
    private final void setResult(PaymentStatus status) {
        Intent intent = new Intent();
        intent.putExtra(RESULT, status);
        setResult(-1, intent);
        finish();
    }

    private final void setupDataObservers() {
        PaymentViewModel paymentViewModel = this.viewModel;
        paymentViewModel.getPaymentStatus().observe(this, status -> finishWithStatus(this, status));
        PaymentViewModel paymentViewModel3 = this.viewModel;
        paymentViewModel3.getLoadingState().observe(this, bool -> observeLoadingState(this, bool));
    }

    private static final void observePaymentStatus(PaymentActivity this$0, PaymentStatus paymentStatus) {
        this$0.setResult(paymentStatus);
    }

    private static final void observeLoadingState(PaymentActivity this$0, Boolean loading) {
        CircularProgressIndicator circularProgressIndicator = this$0.progress;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden spinner takes no layout space.
        circularProgressIndicator.setVisibility(loading.booleanValue() ? 0 : 8);
    }

    private final void setupPaymentView(String paymentIntentId) {
        PaymentView paymentView2 = this.paymentView;
        paymentView2.loadPayment(paymentIntentId, new Function1<String, Unit>() {

            @Override
            public Unit invoke(@Nullable String paymentStatus) {
                PaymentViewModel paymentViewModel = viewModel;
                paymentViewModel.onPaymentStatusChanged(paymentStatus);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Does not call super, so back closes the activity through setResult with Cancelled instead of
     * the default handling.
     */
    @Override
    public void onBackPressed() {
        setResult(PaymentStatus.Cancelled.INSTANCE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // NewInstanceFactory builds the view model through its no-argument constructor, and the
        // provider keeps the same instance across configuration changes of this activity.
        this.viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(PaymentViewModel.class);
        View findViewById = this.findViewById(R.id.payment_view);
        this.paymentView = (PaymentView)findViewById;
        View findViewById2 = this.findViewById(R.id.progress_bar);
        this.progress = (CircularProgressIndicator)findViewById2;
        Bundle extras = this.getIntent().getExtras();
        String paymentIntentId = extras == null ? null : extras.getString(PAYMENT_ID);
        // A missing extras bundle, a missing key and an empty string all end here and stop the
        // launch with IllegalArgumentException.
        if (paymentIntentId == null || paymentIntentId.length() == 0) {
            throw new IllegalArgumentException("Payment Intent Id is required to start the payment flow");
        }
        // The id reaches the view model before the page loads and before the observers attach, so
        // it is already set when the first URL callback or status arrives.
        PaymentViewModel paymentViewModel = this.viewModel;
        paymentViewModel.setPaymentId(paymentIntentId);
        this.setupPaymentView(paymentIntentId);
        this.setupDataObservers();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only launches; the contract the launcher was registered with builds the intent and later
         * parses the result.
         */
        public final void start(@NotNull String paymentId, @NotNull ActivityResultLauncher<String> launcher) {
            launcher.launch(paymentId);
        }
    }

}
