package loyalty;

import android.util.Log;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import com.durratchina.android.R;
import com.ixravel.loyalty.LoyaltyPointsViewHolder;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import assets.AssetFileReader;
import callbacks.IndexedCallback;
import core.SourceObserver;
import core.TaskScheduler;
import disposables.CompositeHandle;
import disposables.Handle;
import disposal.HandleHelper;
import disposal.SequentialHandle;
import functions.FunctionAdapters;
import handlers.IndexedConsumer;
import lambdas.IndexedCallable;
import observers.CallbackObserver;
import operators.CallableSource;
import operators.SubscribeOnObserver;
import operators.SuccessActionObserver;
import operators.ZipArraySource;
import reactive.Source;
import schedulers.SchedulerPool;
import sorting.TransactionComparator;

/**
 * Presenter for the loyalty history list; holds the loaded transactions and tiers that the view's
 * adapter reads through getItemCount and bindViewHolder.
 */
public final class LoyaltyHistoryPresenter implements LoyaltyHistoryContract {
    public final LoyaltyHistoryView view;

    /**
     * Sorted in place by toggleSort, so positions used in bindViewHolder follow the current order.
     */
    public ArrayList<LoyaltyTransaction> transactions = new ArrayList<>();
    public List<Tier> tiers = new ArrayList<>();
    /**
     * Starts true and flips on every toggleSort call before the list is resorted.
     */
    public boolean ascending = true;
    /**
     * Collects subscription handles for this presenter.
     */
    public CompositeHandle subscriptions = new CompositeHandle();

    public LoyaltyHistoryPresenter(LoyaltyHistoryView view) {
        this.view = view;
        // Registers this presenter with the view right away, so the view can call back before
        // start() runs.
        view.setPresenter(this);
    }

    @Override
    public final void subscribe() {
        // loads the transactions and the tiers together
        TransactionsSupplier transactionsSupplier = new TransactionsSupplier(this);
        // The transactions and tiers sources are zipped, so the success path runs only once both
        // have produced a value; a failure in either one goes to the error callback.
        CallableSource transactionsSource = new CallableSource<>(transactionsSupplier);

        IndexedCallable tierSupplier = new IndexedCallable(this, 12);
        CallableSource tiersSource = new CallableSource<>(tierSupplier);

        FunctionAdapters.PairFunction zipper = new FunctionAdapters.PairFunction<>();
        Source[] sources = {transactionsSource, tiersSource};
        Source zipped = new ZipArraySource<>(sources, zipper);

        IndexedConsumer successAction = new IndexedConsumer(this, 14);
        ItemAction onSuccess = new ItemAction(this, 1);
        TransactionsSupplier onError = new TransactionsSupplier(this);
        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
        try {
            // NullPointerException is rethrown unchanged; any other non-fatal throwable is wrapped
            // in a NullPointerException with the original as its cause, so callers only ever see
            // one exception type from subscribing.
            zipped.subscribe(new SuccessActionObserver<>(observer, successAction));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            AssetFileReader.throwIfFatal(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
    }

    @Override
    public final void loadPage(int page) {
        // loads the page on the background scheduler
        Source source = Source.fromCallable(new PageLoader(this, page));
        // Page loading always runs on the shared background scheduler; the null check fails fast
        // with a clear message.
        TaskScheduler scheduler = SchedulerPool.background;
        Objects.requireNonNull(scheduler, "scheduler is null");
        ItemAction successAction = new ItemAction(this, 0);
        LocaleManager onSuccess = new LocaleManager(this, page);
        IndexedCallback onError = new IndexedCallback(this, 6);
        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
        Objects.requireNonNull(observer, "subscriber is null");
        try {
            SourceObserver actionObserver = new SuccessActionObserver<>(observer, successAction);
            Objects.requireNonNull(actionObserver, "subscriber is null");
            try {
                SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver<>(actionObserver, source);
                // The observer is handed the subscribe-on wrapper before the task is scheduled, so
                // it has a handle it can dispose even while the work is still pending.
                actionObserver.onSubscribe(subscribeOnObserver);
                Handle scheduledTask = scheduler.schedule(subscribeOnObserver);
                SequentialHandle task = subscribeOnObserver.task;
                // Stores the scheduled task in the wrapper's sequential handle, so disposing the
                // wrapper also cancels the scheduled work.
                HandleHelper.replace(task, scheduledTask);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                AssetFileReader.throwIfFatal(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            AssetFileReader.throwIfFatal(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
    }

    @Override
    public final void start() {
        view.setupViews();
        view.setupListeners();
        view.setupTranslations();
    }

    @Override
    public final void toggleSort() {
        // The flag is flipped before sorting because the comparator takes this presenter and is
        // given the new direction.
        ascending = !ascending;

        Collections.sort(transactions,new TransactionComparator(this, 1));

        view.showTransactions(ascending, transactions);
    }

    @Override
    public final int getItemCount() {
        return transactions.size();
    }

    @Override
    public final List<Tier> getTiers() {
        return tiers;
    }

    @Override
    public final void bindViewHolder(int position, LoyaltyPointsViewHolder holder) {
        LoyaltyTransaction transaction = transactions.get(position);

        // Reads details and amount without null checks, so a transaction missing either one throws
        // here.
        Log.e("setLoyaltyHistory","" + transaction.getDetails().getAmount());

        String createdAt = transaction.getCreatedAt();
        try {
            // Expects input such as "2023-04-05 14:30:00", which is formatted to "April 05, 2023"
            // and then upper-cased; the output pattern uses the default locale for month names.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(createdAt);
            createdAt = new SimpleDateFormat("MMMM dd, yyyy").format(date);
        } catch (ParseException e) {
            // the raw value is shown when it can't be parsed
        }
        holder.tvDate.setText(createdAt.toUpperCase());

        // This text is overwritten further down by formatAmount, so only the later call decides
        // what is shown.
        holder.tvSarValue.setText(PriceFormatter2.formatPrice(transaction.getDetails().getAmount().doubleValue(),false));

        // Only a type of "collection", in any letter case, counts as collected; every other type,
        // including an unknown one, is shown as redeemed in red.
        if (transaction.getType().equalsIgnoreCase("collection")) {
            holder.tvPoints.setText(
                    AppCache.getInstance().getTranslationOrDefault("collected_points", "Collected (x) pts")
                        .replace("(x)", String.valueOf(transaction.getPoints())));
            holder.tvPoints.setTextColor(holder.context.getResources().getColor(R.color.loyalty_green));
        }
        else {
            holder.tvPoints.setText(
                    AppCache.getInstance().getTranslationOrDefault("redeemed_label", "(x) pts redeemed")
                        .replace("(x)", String.valueOf(transaction.getPoints()))
            );
            holder.tvPoints.setTextColor(holder.context.getResources().getColor(R.color.loyalty_red));
        }
        double num3 = transaction.getDetails().getAmount().doubleValue();
        holder.tvSarValue.setText(PriceFormatter2.formatAmount(transaction.getDetails().getAmount().doubleValue()));

    }

}
