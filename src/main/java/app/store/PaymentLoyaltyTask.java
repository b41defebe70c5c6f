/*
 * Multi-purpose callback whose `kind`, `target` and `argument` decide what each interface method
 * does. `apply` either checks whether any event rows exist for a calculator's context (kind 1) or
 * builds a single-value pipeline with a fallback for the splash presenter. `onComplete` enables or
 * greys out the loyalty-points payment option from a remote setting and the customer's balance.
 * `execute` commits a batch of items to a sync service's store. Callers must supply the `target`
 * and `argument` types the chosen method casts to.
 */
package app.store;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import app.home.JsonSource;
import app.home.SplashPresenter;
import calls.PresenterCall;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import config.ParameterHandler;
import fn.Wrappers;
import format.Format;
import functional.Function;
import guard.SyncGuard;
import lambdas.JsonAction;
import pricing.PriceCalculator;
import readers.Readers;
import single.ChainedSingle;
import single.FallbackSingle;
import single.SourceSingle;
import tasks.CompletableTask;
import tasks.CompleteListener;

import java.util.Objects;

import org.json.JSONObject;

import transport.store.EventDatabase;

public final class PaymentLoyaltyTask implements SyncGuard.Block, EventDatabase.Query, CompleteListener, Function {
    // Selects which callback this instance stands for
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                EventDatabase eventDatabase = (EventDatabase) this.target;
                // Kind 1 expects the event database as target, the calculator as argument and an
                // open SQLiteDatabase as input.
                PriceCalculator priceCalculator = (PriceCalculator) this.argument;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Format format = EventDatabase.DEFAULT_FORMAT;
                Long contextId = eventDatabase.findContextId(database, priceCalculator);
                // A calculator with no context id yields false without querying; otherwise the
                // LIMIT 1 query plus HAS_ROW gives true as soon as one matching event exists.
                return contextId == null ? Boolean.FALSE : (Boolean) EventDatabase.readCursor(eventDatabase.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), Readers.HAS_ROW);
            default:
                // Any other kind expects a SplashPresenter target, a string argument and a JSON
                // object input.
                SplashPresenter splashPresenter = (SplashPresenter) this.target;
                String str = (String) this.argument;
                JSONObject json = (JSONObject) obj;
                Objects.requireNonNull(splashPresenter);
                // A constant JsonSource over the same json is passed as the alternative to the
                // presenter call chained with JsonAction.
                return new FallbackSingle<>(new ChainedSingle<>(new SourceSingle<>(new PresenterCall(splashPresenter, str)), new JsonAction(json, 14)), new Wrappers.Constant<>(new JsonSource(json)));
        }
    }

    @Override
    public final void onComplete(CompletableTask task) {
        PaymentActivity paymentActivity = (PaymentActivity) this.target;
        Loyalty loyalty = (Loyalty) this.argument;
        int defaultCode = PaymentActivity.DEFAULT_CODE;
        Objects.requireNonNull(paymentActivity);
        // A failed task leaves both payment views in whatever state they already had.
        if (task.isSuccessful()) {
            // Active value first, then the default, else empty
            ParameterHandler handler = paymentActivity.firebaseInstance.handler;
            // Listeners are notified only when the value came from the active cache; a value from
            // the defaults or an empty fallback triggers only the missing-value log.
            String setting = ParameterHandler.readString(handler.activeCache, "loyalty_settings");
            if (setting != null) {
                handler.notifyListeners("loyalty_settings", ParameterHandler.readAll(handler.activeCache));
            } else {
                setting = ParameterHandler.readString(handler.defaultCache, "loyalty_settings");
                if (setting == null) {
                    ParameterHandler.logMissing("loyalty_settings", "String");
                    setting = "";
                }
            }
            // Enabled unless the setting is exactly "full" and the balance falls short: with
            // "full", balance 50 and total 80 the option is disabled, while balance 100, or any
            // other setting such as "", enables it.
            if (!setting.equals("full") || (loyalty.getAttributes().getCurrentBalanceAmount() >= paymentActivity.presenter.getTotalAmount())) {
                paymentActivity.loyaltyPointsPayment.setEnabled(true);
                paymentActivity.loyaltyPointsPaymentContainer.setEnabled(true);
                return;
            }
            paymentActivity.loyaltyPointsPayment.setEnabled(false);
            paymentActivity.loyaltyPointsPaymentContainer.setEnabled(false);
            // Disabling also greys the card, and nothing here restores its colour when it is later
            // re-enabled.
            paymentActivity.loyaltyPointsPaymentContainer.setCardBackgroundColor(Color.parseColor("#d5d5d5"));
        }
    }

    public PaymentLoyaltyTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        SyncService syncService = (SyncService) this.target;
        Iterable iterable = (Iterable) this.argument;
        // Commits the whole iterable to the store in one call and returns null, as a guarded block
        // with no result.
        syncService.store.commit(iterable);
        return null;
    }
}
