/*
 * Routes callbacks from Play services tasks, activity results and RxJava operators into presenters
 * and an activity. An activity result opens a menu item, a task failure reports a place lookup
 * error, and task completion cancels a scheduled future.
 */
package app.ui.segment;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import app.cart2.ModifierGroupMapper;

import app.order.presenter.OrderPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import app.home.SplashPresenter;

import mvp.AddressPresenter;

/**
 * One class serves many single-method callbacks. target is cast to whatever the called callback
 * expects, so the wrong target throws ClassCastException. kind selects the branch in accept and test.
 */
public final class SwitchCheckedListener implements OnCompleteListener, OnFailureListener, ActivityResultCallback, Predicate, Consumer {

    /**
     * Only 11 and 12 are checked: accept treats any value but 12 as the splash case, and test
     * treats any value but 11 as the id comparison.
     */
    public final int kind;
    public final Object target;

    public SwitchCheckedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object item) throws JSONException {
        if (kind != 12) {
            SplashPresenter splashPresenter = (SplashPresenter) this.target;
            JSONObject translations = (JSONObject) item;

            // Throws NullPointerException for a null target even when the item is null.
            Objects.requireNonNull(splashPresenter);

            if (translations != null) {
                // The translations are round-tripped through their string form and saved as JSON
                // text, and a parse failure surfaces as JSONException.
                JSONObject json = new JSONObject(translations.toString());
                splashPresenter.saveTranslations(json.toString());
            }
        } else {
            OrderPresenter orderPresenter = (OrderPresenter) this.target;
            MenuItem menuItem = (MenuItem) item;
            orderPresenter.excludedItems.put(menuItem.getId(), menuItem);
        }

    }

    @Override
    public final void onActivityResult(Object o) {
        MainActivity mainActivity = (MainActivity) this.target;
        ActivityResult result = (ActivityResult) o;
        MainActivity currentInstance = MainActivity.currentInstance;
        Objects.requireNonNull(mainActivity);
        // A missing result or data intent ends the callback without showing anything.
        if (result == null || result.getData() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // Extras absent from the data intent end up in the bundle as null values.
        bundle.putString("menu_category_id", result.getData().getStringExtra("menuCategoryId"));
        bundle.putString("menu_item_id", result.getData().getStringExtra("menuItemId"));
        mainActivity.showMenuItem(bundle);
    }

    @Override
    public final void onFailure(Exception e) {
        AddressPresenter presenter = (AddressPresenter) this.target;
        Objects.requireNonNull(presenter);
        // Only ApiException failures reach the view, and any other exception is dropped.
        if (e instanceof ApiException) {
            ApiException locationSettingsException = (ApiException) e;
            int statusCode = locationSettingsException.getStatusCode();
            e.getMessage();
            presenter.view.showError("Place not found: " + statusCode + " " + e.getMessage());
        }
    }

    @Override
    public final boolean test(Object o) {
       if (kind != 11) {
           String itemId = (String) o;
           String categoryId = (String) this.target;
           // Equal strings pass, so target "42" accepts item "42", and a null item throws
           // NullPointerException.
           return itemId.equals(categoryId);
       } else {
           ModifierItem modifierItem = (ModifierItem) o;
           Store store = (Store) this.target;
           Observable modifierLangList = Observable.fromIterable(modifierItem.getAttributes().getExcludedLocations());
           ModifierGroupMapper sourceModAttrgToDestiny = new ModifierGroupMapper(store, 2);
           // The item passes when any excluded location satisfies the mapper built from the store,
           // and an empty list yields false.
           Single downStreamAttrMap = modifierLangList.any(sourceModAttrgToDestiny);
           // blockingGet waits on the calling thread until any emits its result.
           return (Boolean) downStreamAttrMap.blockingGet();
       }
    }

    @Override
    public final void onComplete(Task task) {
        ScheduledFuture future = (ScheduledFuture) this.target;
        // cancel(false) stops runs not yet started without interrupting one already running,
        // whatever the task's outcome.
        future.cancel(false);
    }
}
