package app.ui.segment;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.suke.widget.SwitchButton;

import dc.l_2;
import dc.n_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import mc.h0_2;

import app.cart2.ModifierGroupMapper;

import app.order.presenter.OrderPresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p8.f0_2;
import p8.f_2;
import p8.g;
import p8.h_2;
import p8.o_2;

import rk.i_2;

import app.home.SplashPresenter;

import app.store.m_2;

import transport.store.u_2;

import zb.k_2;
import zb.p_2;

/**
 * One class serves many single-method callbacks. target is cast to whatever the called callback
 * expects, so the wrong target throws ClassCastException. kind selects the branch in accept and e.
 */
public final class SwitchCheckedListener implements SegmentedButton.a_2, w6.b_2.a_2, u_2.a_2, ab.b_2, gc.a_2.a_3, n_2, h_2, f_2, p8.c_2, g, androidx.activity.result.b_2, uk.d_2, uk.b_2, SwitchButton.d_2 {

    public final int kind;
    public final Object target;

    public SwitchCheckedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // Reads every remaining cursor row: column 0 as an int, column 1 as a string. Each pair is
        // passed to m with MESSAGE_TOO_OLD.
        u_2 database = (u_2) this.target;
        Cursor cur = (Cursor) o;
        k6.b_2 log = u_2.v;
        Objects.requireNonNull(database);
        while (cur.moveToNext()) {
            int id = cur.getInt(0);
            String event = cur.getString(1);
            database.m(id, r6.c_2.a_2.MESSAGE_TOO_OLD, event);
        }
        return null;
    }


    @Override
    public final void c(ab.a_2 listener) {
        xa.a_2 component = (xa.a_2) this.target;
        synchronized (component) {
            if (component.b instanceof ab.c_2) {
                component.c.add(listener);
            }
            component.b.c(listener);
        }
    }

    @Override
    public final void d(gc.b_2 component2) {
        vb.a_2 component = (vb.a_2) this.target;
        synchronized (component) {
            component.b = (ta.a_2) component2.get();
            if (component.b != null) {
                component.b.b();
            }
        }
    }

    @Override
    public final Object execute() {
        ((m_2) this.target).i.b();
        return null;
    }

    @Override
    public final void accept(Object item) throws JSONException {
        if (kind != 12) {
            SplashPresenter splashPresenter = (SplashPresenter) this.target;
            JSONObject translations = (JSONObject) item;

            Objects.requireNonNull(splashPresenter);

            if (translations != null) {
                // A null item saves nothing. Otherwise the object is serialized, reparsed and
                // serialized again, which can throw JSONException.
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
    public final void b(Object o) {
        MainActivity mainActivity = (MainActivity) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        MainActivity currentInstance = MainActivity.currentInstance;
        Objects.requireNonNull(mainActivity);
        if (result == null || result.r == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // Extras absent from r end up in the bundle as null values.
        bundle.putString("menu_category_id", result.r.getStringExtra("menuCategoryId"));
        bundle.putString("menu_item_id", result.r.getStringExtra("menuItemId"));
        mainActivity.showMenuItem(bundle);
    }

    @Override
    public final void a(Exception e) {
        address.AddressPresenter presenter = (address.AddressPresenter) this.target;
        Objects.requireNonNull(presenter);
        if (e instanceof h7.b_2) {
            h7.b_2 locationSettingsException = (h7.b_2) e;
            int statusCode = locationSettingsException.q.r;
            e.getMessage();
            presenter.view.showError("Place not found: " + statusCode + " " + e.getMessage());
        }
    }

    @Override
    public final boolean e(Object o) {
       if (kind != 11) {
           String itemId = (String) o;
           String categoryId = (String) this.target;
           return itemId.equals(categoryId);
       } else {
           ModifierItem modifierItem = (ModifierItem) o;
           Store store = (Store) this.target;
           i_2 modifierLangList = i_2.g(modifierItem.getAttributes().getExcludedLocations());
           ModifierGroupMapper sourceModAttrgToDestiny = new ModifierGroupMapper(store, 2);
           bl.b_2 downStreamAttrMap = new bl.b_2<>(modifierLangList, sourceModAttrgToDestiny);
           return (Boolean) downStreamAttrMap.m();
       }
    }

    @Override
    public final void onSuccess(Object o) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        h0_2 response = (h0_2) o;
        if (firebaseMessaging.g.b()) {
            if (response.h.a() != null){
                boolean scheduled;
                synchronized (response) {
                    // response.g is read under the response's own lock.
                    scheduled = response.g;
                }
                if (!scheduled) {
                    response.g(0L);
                }
            }
        }
    }

    @Override
    public final Object get() {
        yb.e backfiller = (yb.e) this.target;
        int batchSize = yb.e.g;
        Objects.requireNonNull(backfiller);
        HashSet<String> completedCollections = new HashSet<>();
        int documentsRemainingToLocalIndex = 50;
        while (documentsRemainingToLocalIndex > 0) {
            String collectionGroup = backfiller.d.f();
            if (collectionGroup == null || completedCollections.contains(collectionGroup)) {
                break;
            }
            l_2.a("IndexBackfiller", "Processing collection: %s", collectionGroup);
            zb.n_2.a_2 existingOffset = backfiller.d.i(collectionGroup);
            yb.h_2 localDocuments = backfiller.c;
            Map<k_2, p_2> documents = localDocuments.a.a(collectionGroup, existingOffset, documentsRemainingToLocalIndex);
            Map<k_2, ac.k_2> overlays;
            // Overlays only fill the room left after plain documents. For example, a limit of 50
            // with 30 documents asks for at most 20 overlays.
            if (documentsRemainingToLocalIndex - documents.size() > 0) {
                overlays = localDocuments.c.f(collectionGroup, existingOffset.f(), documentsRemainingToLocalIndex - documents.size());
            } else {
                overlays = Collections.emptyMap();
            }
            int largestBatchId = -1;
            for (ac.k_2 overlay : overlays.values()) {
                // Overlay-only documents are added and loaded entries are kept, but every overlay
                // still counts toward largestBatchId.
                if (!documents.containsKey(overlay.a())) {
                    documents.put(overlay.a(), localDocuments.b(overlay.a(), overlay));
                }
                largestBatchId = Math.max(largestBatchId, overlay.b());
            }
            localDocuments.g(overlays, documents.keySet());
            yb.g results = yb.g.a(largestBatchId, localDocuments.a(documents, overlays, Collections.emptySet()));
            backfiller.d.a(results.b);
            zb.n_2.a_2 newOffset = existingOffset;
            // The new offset is the largest of existingOffset and each result's offset, so it
            // never moves backward.
            for (Map.Entry<k_2, zb.i_2> entry : results.b) {
                zb.n_2.a_2 candidate = zb.n_2.a_2.d(entry.getValue());
                if (candidate.compareTo(newOffset) > 0) {
                    newOffset = candidate;
                }
            }
            // The stored batch id never drops below the previous offset's.
            zb.b_2 updatedOffset = new zb.b_2(newOffset.g(), newOffset.e(), Math.max(results.a, existingOffset.f()));
            l_2.a("IndexBackfiller", "Updating offset: %s", updatedOffset);
            backfiller.d.d(collectionGroup, updatedOffset);
            int documentsIndexed = results.b.size();
            // A pass that indexes nothing leaves the budget unchanged, so only
            // completedCollections ends the loop then.
            documentsRemainingToLocalIndex -= documentsIndexed;
            completedCollections.add(collectionGroup);
        }
        // For example, passes indexing 20 and 30 documents return 50 - 0 = 50.
        return 50 - documentsRemainingToLocalIndex;
    }

    @Override
    public final void onComplete(p8.l_2 task) {
        ScheduledFuture future = (ScheduledFuture) this.target;
        future.cancel(false);
    }

    @Override
    public final Object then(p8.l_2 task) {
        dd.b_2 remoteConfigComponent = (dd.b_2) this.target;
        Objects.requireNonNull(remoteConfigComponent);

        boolean success = task.s();

        if (success) {
            ed.c_2 frc = remoteConfigComponent.c;
            // Resetting frc.c and deleting the stored file each happen under their own object's
            // lock.
            synchronized (frc) {
                frc.c = (f0_2) o_2.e(null);
            }

            ed.h_2 storageClient = frc.b;
            synchronized (storageClient) {
                storageClient.a.deleteFile(storageClient.b);
            }

            if (task.o() != null) {
                JSONArray fetchedExperiments = ((ed.d_2) task.o()).d;

                // When component a is null, experiments are skipped without logging.
                if (remoteConfigComponent.a != null) {
                    try {
                        List<Map<String, String>> fetchedExperimentsMaps = dd.b_2.c(fetchedExperiments);
                        remoteConfigComponent.a.c(fetchedExperimentsMaps);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (na.a_2 e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }

    }
}
