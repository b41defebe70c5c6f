// Stand-in for the goSell payment SDK, which the registry does not serve: the members the app calls. A session takes no card and
// ends unpaid, unless a test has set the charge it reports as paid.
package company.tap.gosellapi.open.controllers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

import java.math.BigDecimal;

public class SDKSession {
    // Set by a test to the charge the next sessions report as paid; null means they end unpaid.
    public static Charge paidCharge;

    public SessionDelegate delegate;
    public TapCurrency currency;
    public Customer customer;
    public BigDecimal amount;
    public Reference reference;
    public TransactionMode transactionMode;
    public String postUrl;

    public void addSessionDelegate(SessionDelegate delegate) {
        this.delegate = delegate;
    }

    public void instantiatePaymentDataSource() {
    }

    public void setTransactionCurrency(TapCurrency currency) {
        this.currency = currency;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPaymentReference(Reference reference) {
        this.reference = reference;
    }

    public void isUserAllowedToSaveCard(boolean allowed) {
    }

    public void isRequires3DSecure(boolean required) {
    }

    public void setTransactionMode(TransactionMode mode) {
        this.transactionMode = mode;
    }

    public void setPostURL(String url) {
        this.postUrl = url;
    }

    // The result comes back later on the main thread, as it does from the SDK's payment screen.
    public void start(Activity activity) {
        final SessionDelegate target = delegate;
        final Charge charge = paidCharge;
        // Just one result callback follows; goSell also calls sessionIsStarting and
        // sessionHasStarted, and sessionCancelled if the user backs out.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (charge != null) {
                    target.paymentSucceed(charge);
                } else {
                    // A failure carries no charge here, while goSell passes the failed Charge.
                    target.paymentFailed(null);
                }
            }
        });
    }
}
