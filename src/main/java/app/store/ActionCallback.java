/*
 * One class that stands in for many callback interfaces, so a single object can be handed to tabs,
 * cursor queries, guarded blocks, tasks and consumers. Each method casts `target` to the one type
 * that method expects. `accept` and `then` also branch on `kind`. The caller must pair the `kind`
 * and `target` with the interface it registers the object under, or the cast fails at run time.
 */
package app.store;

import android.content.IntentSender;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import app.home.SplashPresenter;
import callbacks.CallbackHolder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.firestore.DocumentReference;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.splash.SplashActivity;
import com.ixravel.subscription.branch.PickupBranchActivity;
import connection.ReadyCallback;
import format.Format;
import functional.Consumer;
import guard.SyncGuard;
import loyalty.LoyaltyHistoryPresenter;
import metrics.EventRecord;
import pricing.PriceCalculator;
import settings.LocationSettingsException;
import settings.ResolvableSettingsException;

import tasks.CompletableTask;
import tasks.CompleteListener;
import tasks.TaskContinuation;
import transport.store.EventDatabase;
import worker.WorkerPool;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class ActionCallback implements SyncGuard.Block, EventDatabase.Callback, EventDatabase.Query, ReadyCallback, TaskContinuation, Consumer, TabLayoutMediator.TabConfigurationStrategy, CompleteListener {
    // Selects which callback this instance stands for
    public final int kind;
    /**
     * Runtime type must match whichever callback method is invoked, because each method casts it
     * without checking.
     */
    public final Object target;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        NewMenuFragment newMenuFragment = (NewMenuFragment) this.target;
        // A tab counts as selected when its position equals the fragment's current tabPosition:
        // position 2 with tabPosition 2 is built selected, and position 1 is not.
        tab.setCustomView((View) newMenuFragment.menuAdapter.createTab(position, position == newMenuFragment.tabPosition).root);
    }

    @Override
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.target;
        Cursor cursor = (Cursor) obj;
        Format format = EventDatabase.DEFAULT_FORMAT;
        Objects.requireNonNull(eventDatabase);
        // Reads column 0 as an int and column 1 as a string for each row, recording both with
        // MAX_RETRIES_REACHED; an empty cursor records nothing and still returns null.
        while (cursor.moveToNext()) {
            eventDatabase.recordEvents(cursor.getInt(0), EventRecord.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 6 ignores the consumed value and only shows the translated generic error.
            case 6:
                ((LoyaltyHistoryPresenter) this.target).view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                return;
            default:
                // Every other kind treats the target as a SplashPresenter and the consumed value
                // as the failure that occurred.
                SplashPresenter splashPresenter = (SplashPresenter) this.target;
                Throwable throwable = (Throwable) obj;
                Objects.requireNonNull(splashPresenter);
                SharedHelpers.logDebug(throwable.toString());
                // Falls back to the bundled translations when none are stored yet
                if (!(AppCache.getInstance().preferences.getString("Translations", null) != null)) {
                    SplashActivity splashActivity = (SplashActivity) splashPresenter.view;
                    Objects.requireNonNull(splashActivity);
                    // Loads the bundled JSON asset through the splash activity and saves it as
                    // text; when translations are already stored, the failure is only logged.
                    splashPresenter.saveTranslations(SharedHelpers.readJsonAsset(splashActivity, "translations.json").toString());
                    return;
                }
                return;
        }
    }

    @Override
    public final Object execute() {
        EventDispatcher eventDispatcher = (EventDispatcher) this.target;
        for (PriceCalculator priceCalculator : eventDispatcher.store.loadAll()) {
            // Every stored calculator is handed back to the scheduler with attempt 1, so a reload
            // starts each one fresh.
            eventDispatcher.scheduler.enqueue(priceCalculator, 1);
        }
        return null;
    }

    @Override
    public final void onReady(Bundle bundle) {
        ((CallbackHolder) this.target).delegate.onReady(bundle);
    }

    @Override
    public final void onComplete(CompletableTask task) {
        PickupBranchActivity pickupBranchActivity = (PickupBranchActivity) this.target;
        int defaultIndex = PickupBranchActivity.DEFAULT_INDEX;
        Objects.requireNonNull(pickupBranchActivity);
        try {
            // getResult throws LocationSettingsException when the settings check failed;
            // permission is requested only when it returns normally.
            task.getResult(LocationSettingsException.class);
            pickupBranchActivity.requestLocationPermission();
        } catch (LocationSettingsException exception) {
            exception.printStackTrace();
            // Only status code 6 leads to the cast and resolve against the activity; any other
            // code ends after the stack trace.
            if (exception.status.code == 6) {
                try {
                    ((ResolvableSettingsException) exception).resolve(pickupBranchActivity);
                } catch (IntentSender.SendIntentException sendException) {
                    sendException.printStackTrace();
                }
            }
        }
    }

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(CompletableTask task) {
        switch (this.kind) {
            case 4:
                // Kind 4 only counts the latch down, releasing a thread waiting on it; the task's
                // outcome is not inspected.
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = WorkerPool.SERVICE;
                countDownLatch.countDown();
                return null;
            default:
                DocumentReference reference = (DocumentReference) this.target;
                // The reference is returned only if getResult returns normally, so a continuation
                // chained after this one sees the document reference rather than the task's own
                // result.
                task.getResult();
                return reference;
        }
    }
}
