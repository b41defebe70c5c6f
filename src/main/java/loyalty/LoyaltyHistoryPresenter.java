/*
 * Drives a loyalty history screen. It loads the customer's loyalty transactions and the loyalty
 * tiers on an I/O thread, delivers them on the main thread, keeps the transactions sorted by
 * creation time and binds each one to a list row. Fetches call the customers handler from
 * ApiClient2 with HeadersProvider's JSON headers and parse each response's data entries with Gson.
 * Any failure shows one translated error message. The view is told to redraw after each load and
 * each sort toggle, and it reads counts, tiers and rows back through this presenter.
 */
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

import android.os.Handler;
import android.os.Looper;

import app.api.callback.HeadersProvider;
import app.callback.RequestCallback;
import app.cart.AppPreferences;
import app.remote.ApiClient2;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;

public final class LoyaltyHistoryPresenter implements LoyaltyHistoryContract {
    public final LoyaltyHistoryView view;

    /**
     * subscribe replaces this list wholesale and loadPage appends to it; row positions index into
     * it.
     */
    public ArrayList<LoyaltyTransaction> transactions = new ArrayList<>();
    public List<Tier> tiers = new ArrayList<>();
    /**
     * Starts as true, which with compareDates puts the newest transaction first.
     */
    public boolean ascending = true;
    /**
     * Each loadPage subscription is added here as it starts.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();
    // Results reach the view on the main thread, since it touches its adapter and dialogs.
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public LoyaltyHistoryPresenter(LoyaltyHistoryView view) {
        this.view = view;
        // Registers itself with the view at construction, so the view holds its presenter from
        // then on.
        view.setPresenter(this);
    }

    @Override
    public final void subscribe() {
        // loads the transactions and the tiers together
        // The transactions and tiers sources are zipped, so the success path runs only once both
        // have produced a value (passed on as they are); a failure in either one goes to the error
        // callback.
        Single.zipArray(values -> values, Single.fromCallable(() -> fetchTransactions(1)), Single.fromCallable(() -> fetch(customers().getLoyaltyTiers(HeadersProvider.instance.getJsonHeaders()), Tier.class)))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.from(MAIN::post))
                .doOnSubscribe(new RequestCallback(this, 14))
                .subscribe(values -> {
                    // Zipped values arrive in source order: index 0 holds the first page of
                    // transactions and index 1 holds the tiers.
                    transactions = (ArrayList<LoyaltyTransaction>) ((Object[]) values)[0];
                    tiers = (List<Tier>) ((Object[]) values)[1];
                    // The sort uses the current ascending flag, so a toggle made while loading is
                    // still honored.
                    Collections.sort(transactions, this::compareDates);
                    view.showTransactions(ascending, transactions);
                }, error -> showError());
    }

    @Override
    public final void loadPage(int page) {
        // loads the page on the background scheduler
        Single.fromCallable(() -> fetchTransactions(page))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.from(MAIN::post))
                .doOnSubscribe(subscriptions::add)
                .subscribe(pageItems -> {
                    // Each page is appended and the whole list is sorted again. Loading the same
                    // page twice adds its items twice, because nothing removes duplicates.
                    transactions.addAll(pageItems);
                    Collections.sort(transactions, this::compareDates);
                    view.showTransactions(ascending, transactions);
                }, error -> showError());
    }

    private CustomersHandler customers() {
        return (CustomersHandler) ApiClient2.create().handler;
    }

    private ArrayList<LoyaltyTransaction> fetchTransactions(int page) throws Exception {
        // Requires a customer in AppPreferences; the page number is passed straight to the
        // endpoint.
        String customerId = AppPreferences.instance.getCustomer().getId();
        return fetch(customers().getLoyaltyTransactions(HeadersProvider.instance.getJsonHeaders(), customerId, page), LoyaltyTransaction.class);
    }

    /** Runs the call on the current (background) thread and reads each "data" entry's attributes. */
    private static <T> ArrayList<T> fetch(Call<ResponseBody> call, Class<T> type) throws Exception {
        // execute blocks, so this must run off the main thread, as it does inside the fromCallable
        // sources on Schedulers.io.
        Response<ResponseBody> response = call.execute();
        // A non-2xx status or a null body throws, and the Single routes that to the error callback
        // and showError.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IllegalStateException("HTTP " + response.code());
        }
        // Expects a body shaped like {"data":[{"attributes":{...}}]}, where each attributes object
        // becomes one item, so two entries yield a list of two. A missing data or attributes key
        // throws JSONException.
        JSONArray data = new JSONObject(response.body().string()).getJSONArray("data");
        ArrayList<T> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            items.add(new Gson().fromJson(data.getJSONObject(i).getJSONObject("attributes").toString(), type));
        }
        return items;
    }

    private void showError() {
        view.showError(AppCache.getInstance().getTranslationOrDefault("loyalty_error", "Couldn't load your points."));
    }

    /** "yyyy-MM-dd HH:mm:ss" dates order as text; ascending (the starting state) lists the newest first. */
    private int compareDates(LoyaltyTransaction a, LoyaltyTransaction b) {
        return ascending ? b.getCreatedAt().compareTo(a.getCreatedAt()) : a.getCreatedAt().compareTo(b.getCreatedAt());
    }

    @Override
    public final void start() {
        view.setupViews();
        view.setupListeners();
        view.setupTranslations();
    }

    @Override
    public final void toggleSort() {
        // The flag is flipped before sorting because compareDates reads it.
        ascending = !ascending;

        Collections.sort(transactions, this::compareDates);

        view.showTransactions(ascending, transactions);
    }

    @Override
    public final int getItemCount() {
        return transactions.size();
    }

    @Override
    public final List<Tier> getTiers() {
        // Returns the live list, which subscribe replaces after each load.
        return tiers;
    }

    @Override
    public final void bindViewHolder(int position, LoyaltyPointsViewHolder holder) {
        LoyaltyTransaction transaction = transactions.get(position);

        Log.e("setLoyaltyHistory","" + transaction.getDetails().getAmount());

        String createdAt = transaction.getCreatedAt();
        try {
            // Parsing uses English, but formatting uses the device's default locale, so month
            // names follow that locale before being upper-cased.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(createdAt);
            createdAt = new SimpleDateFormat("MMMM dd, yyyy").format(date);
        } catch (ParseException e) {
            // the raw value is shown when it can't be parsed
        }
        holder.tvDate.setText(createdAt.toUpperCase());

        holder.tvSarValue.setText(PriceFormatter2.formatPrice(transaction.getDetails().getAmount().doubleValue(),false));

        // Only the type "collection", in any letter case, is shown as points collected in green,
        // and every other type is shown as redeemed in red. With 50 points, the default template
        // gives "Collected 50 pts".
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
        holder.tvSarValue.setText(PriceFormatter2.formatPrice(transaction.getDetails().getAmount().doubleValue()));

    }

}
