package app.tasks;

import android.content.Intent;

import cc.y_2;

import com.ixravel.history.views.OrderActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.summary.OrderSummaryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.oblanex.v1_2;

import wb.a0_2;
import wb.b0;
import wb.d0_2;
import wb.e0_2;
import wb.k0_2;
import wb.l0_2;
import wb.z;

import yb.h1_2;

/**
 * Dispatches on taskIndex: each case casts receiver and payload to its own types, so a task must
 * be built with the pair its index expects, or run() throws ClassCastException. Any index above 7
 * runs the default case.
 */
public final class DelayedAction2 implements Runnable {
    public final int taskIndex;
    public final Object receiver, payload;

    public DelayedAction2(Object receiver, Object payload, int taskIndex) {
        this.taskIndex = taskIndex;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskIndex) {
            case 0: {
                final TrackerClient this$0 = (TrackerClient) this.receiver;
                String[] tables = (String[]) this.payload;
                y.c_2.i(this$0, "this$0");
                y.c_2.i(tables, "$tables");
                final TableTracker invalidationTracker = this$0.tracker;
                // Observers get a copy, so later writes to the caller's array do not reach them.
                tables = Arrays.copyOf(tables, tables.length);
                Objects.requireNonNull(invalidationTracker);
                y.c_2.i(tables, "tables");
                // The lock on observers is held for the whole loop, so no observer is added or
                // removed while notifications go out.
                synchronized (invalidationTracker.observers) {
                    for (Map.Entry<TableTracker.Observer, TableTracker.ObserverWrapper> entry : invalidationTracker.observers) {
                        y.c_2.h(entry, "(observer, wrapper)");
                        final TableTracker.Observer key = entry.getKey();
                        final TableTracker.ObserverWrapper value = entry.getValue();
                        Objects.requireNonNull(key);
                        // TrackerClient.ClientObserver entries are skipped; every other observer
                        // receives the copied table names.
                        if (key instanceof TrackerClient.ClientObserver) {
                            continue;
                        }
                        value.notifyTables(tables);
                    }
                    return;
                }
            }
            case 1: {
                wa.q this$0 = (wa.q) this.receiver;
                gc.b_2 provider = (gc.b_2) this.payload;
                // The null check on b and the add happen under the receiver's lock. While b is
                // null the provider itself goes into a; once b is set, provider.get() is added to
                // b directly.
                synchronized (this$0) {
                    if (this$0.b == null) {
                        this$0.a.add(provider);
                    } else {
                        this$0.b.add(provider.get());
                    }
                    return;
                }
            }

            case 2: {
                wb.o_2 this$0 = (wb.o_2) this.receiver;
                a0_2 listener = (a0_2) this.payload;
                wb.k_2 queryListenerManager = this$0.g;
                Objects.requireNonNull(queryListenerManager);
                z query = listener.a;
                wb.k_2.b_2 queryViewMultilistener = (wb.k_2.b_2) queryListenerManager.b.get(
                        query);
                // Only a query with no existing multilistener is registered with the query engine
                // below.
                boolean firstQuery = queryViewMultilistener == null;
                if (firstQuery) {
                    queryViewMultilistener = new wb.k_2.b_2();
                    queryListenerManager.b.put(query, queryViewMultilistener);
                }

                queryViewMultilistener.a.add(listener);

                // A listener that was just added must not raise an event from the current online
                // state; the check fails if it does.
                boolean raisedEvent = listener.a(queryListenerManager.d);
                com.bumptech.glide.f_2.n(
                        !raisedEvent, "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.");
                // If the multilistener already holds a snapshot, the new listener gets it at once.
                // queryListenerManager.b() runs only when listener.b returns true.
                l0_2 raisedEventSnap = queryViewMultilistener.b;
                if (raisedEventSnap != null) {
                    if (listener.b(raisedEventSnap)) {
                        queryListenerManager.b();
                    }
                }

                if (firstQuery) {
                    d0_2 queryEngine = queryListenerManager.a;
                    queryEngine.g("listen");
                    // Listening to the same query twice fails this check.
                    com.bumptech.glide.f_2.n(!queryEngine.c.containsKey(query),
                            "We already listen to query: %s", query);
                    yb.l_2 localStore = queryEngine.a_5;
                    e0_2 target = query.m();
                    h1_2 queryData = localStore.j.c(target);
                    int queryId;
                    // Found target data supplies the id. Otherwise the id is allocated inside the
                    // "Allocate target" call and read back from holder.
                    if (queryData != null) {
                        queryId = queryData.b;
                    } else {
                        yb.l_2.a_2 holder = new yb.l_2.a_2();
                        localStore.a.K("Allocate target", new yb.j_2(
                                localStore, holder, target, 0));
                        queryData = holder.a;
                        queryId = holder.b;
                    }
                    // Target data and the target-to-id mapping are stored only the first time this
                    // id appears.
                    if (localStore.k.get(queryId) == null) {
                        localStore.k.put(queryId, queryData);
                        localStore.l.put(target, queryId);
                    }
                    queryEngine.b.d(queryData);
                    int queryId1 = queryData.b;//targetId
                    v4.c_2 viewDocChanges = queryEngine.a_5.a(query, true);
                    l0_2.a_2 syncState = l0_2.a_2.NONE;
                    y_2 viewChange = null;
                    boolean current;
                    // When other queries already use this target id, the new view starts from a
                    // change that is current only if the first of them is SYNCED. All three key
                    // sets are empty.
                    if (queryEngine.d.get(queryId1) != null) {
                        final List<z> viewQueries = (List<z>) queryEngine.d.get(queryId1);
                        final b0 queryReference = (b0) queryEngine.c.get(viewQueries.get(0));
                        current = queryReference.c.b == l0_2.a_2.SYNCED;
                        kb.e<zb.k_2> emptyKeys = zb.k_2.r;
                        viewChange = new y_2(hd.i_2.r, current, emptyKeys, emptyKeys, emptyKeys);
                    }

                    final k0_2 queryView = new k0_2(query, (kb.e) viewDocChanges.r);
                    final v1_2 result = queryView.a(
                            queryView.c((kb.c_2) viewDocChanges.q, null),
                            viewChange
                    );

                    queryEngine.o((List) result.r, queryId1);

                    final b0 queryData1 = new b0(query, queryId1, queryView);
                    queryEngine.c.put(query, queryData1);
                    // One target id can serve several queries. Its list is created with capacity 1
                    // the first time.
                    if (!queryEngine.d.containsKey(queryId1)) {
                        queryEngine.d.put(queryId1, new ArrayList<z>(1));
                    }
                    ((List) queryEngine.d.get(queryId1))
                            .add(query);

                    final l0_2 snapshot = (l0_2) result.q;
                    final d0_2.c_2 raiser = queryEngine.n;
                    // The initial snapshot is raised as a one-element list.
                    final List<l0_2> snapshotsSafe = Collections.singletonList(snapshot);
                    ((wb.k_2) raiser).a(snapshotsSafe);
                }
                return;
            }
            case 3: {
                final yb.l_2 localStore = (yb.l_2) this.receiver;
                final List<yb.m_2> remoteEvents = (List<yb.m_2>) this.payload;
                final int size = yb.l_2.o;
                Objects.requireNonNull(localStore);
                for (final yb.m_2 remoteEvent : remoteEvents) {
                    final int targetId = remoteEvent.a;
                    localStore.i.b(remoteEvent.c, targetId);
                    final kb.e<zb.k_2> removed = remoteEvent.d;
                    for (final zb.k_2 key : removed) {
                        localStore.a.x().h(key);
                    }
                    localStore.i.g(removed, targetId);
                    // Stored target data is replaced only when remoteEvent.b is false, and the
                    // target must already be in k, or the check fails.
                    if (!remoteEvent.b) {
                        final h1_2 oldTargetData = localStore.k.get(targetId);
                        com.bumptech.glide.f_2.n(
                                oldTargetData != null,
                                "Can't set limbo-free snapshot version for unknown target: %s",
                                targetId);

                        // Advance the last limbo free snapshot version
                        final zb.t_2 lastLimboFreeSnapshotVersion = oldTargetData.e;
                        final h1_2 newTargetData = new h1_2(oldTargetData.a, oldTargetData.b,
                                oldTargetData.c, oldTargetData.d, lastLimboFreeSnapshotVersion,
                                lastLimboFreeSnapshotVersion, oldTargetData.g);
                        localStore.k.put(targetId, newTargetData);
                    }
                }
                return;
            }
            case 4: {
                final cc.a_2.c_2 this$1 = (cc.a_2.c_2) this.receiver;
                final Object value = this.payload;
                Objects.requireNonNull(this$1);
                // The message is built only when dc.l_2.c() is true; f(value) runs either way.
                if (dc.l_2.c()) {
                    dc.l_2.a(
                            this$1.this$0.getClass()
                                    .getSimpleName(),
                            "(%x) Stream received: %s",
                            System.identityHashCode(this$1.this$0),
                            value);
                }
                this$1.this$0.f(value);
                return;
            }
            case 5: {
                cc.p_2 this$0 = (cc.p_2) this.receiver;
                bj.l0_2 state = (bj.l0_2) this.payload;
                Objects.requireNonNull(this$0);
                dc.l_2.a("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
                // The reset through a() comes before follow-up work is handed to this$0.b with the
                // same state.
                this$0.a();
                this$0.b.b(new f0.g(this$0,
                        state,
                        6));

                return;
            }
            case 6: {
                yc.d_2 this$0 = (yc.d_2) this.receiver;
                ad.h_2 gaugeManagerTimer = (ad.h_2) this.payload;
                bd.b_2 result = this$0.b(gaugeManagerTimer);
                // A null result from b is dropped, so this$0.b only gets non-null entries.
                if (result != null) {
                    this$0.b.add(result);
                }
                return;
            }

            case 7: {
                final PaymentActivity this$0 = (PaymentActivity) this.receiver;
                final JSONObject run = (JSONObject) this.payload;
                this$0.dialog.b(run);
                return;
            }

            default: {
                final OrderSummaryActivity this$0 = (OrderSummaryActivity) this.receiver;
                final String order_id = (String) this.payload;
                final int delay = OrderSummaryActivity.DEFAULT_VALUE;
                Objects.requireNonNull(this$0);
                // Opens OrderActivity with "payment" set to true and "order" set to order_id, then
                // finishes this screen so Back does not return to it.
                final Intent i = new Intent(this$0,
                        OrderActivity.class);
                i.putExtra("payment",
                        true);
                i.putExtra("order",
                        order_id);
                this$0.startActivity(i);
                this$0.finish();
                return;
            }
        }
    }

}
