/*
 * Runs one of eight deferred actions picked by taskIndex, casting receiver and payload to the
 * types each case needs; indexes above 6 run the default, which opens a SharedPreferences file on
 * first use. The longest case handles a credential change in a Firestore sync engine. It records
 * the new user, cancels pending callbacks, gathers changed keys from mutation batches read before
 * and after the switch, and restarts remote streams. Other cases log selected stream headers,
 * complete a task from a Callable, and run a Runnable before a release call.
 */
package app.tasks;

import android.content.Context;

import androidx.appcompat.widget.x0_2;

import bj.l0_2;
import bj.q0_2;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import wb.d0_2;

public final class FirestoreTaskRunnable implements Runnable {
    public final int taskIndex;
    public final Object receiver, payload;

    public FirestoreTaskRunnable(Object receiver, Object payload, int taskIndex) {
        this.taskIndex = taskIndex;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskIndex) {
            case 0: {
                SqlCursorQuery this$0 = (SqlCursorQuery) this.receiver;
                String query = (String) this.payload;
                y.c_2.i(this$0, "this$0");
                y.c_2.i(query, "$query");
                this$0.program.onQuery();
                return;
            }
            case 1: {
                Runnable command = (Runnable) this.receiver;
                androidx.activity.e.g(this.payload);
                y.c_2.i(command, "$command");
                y.c_2.i(null, "this$0");
                throw null;
            }
            case 2: {
                wb.o_2 this$0 = (wb.o_2) this.receiver;
                vb.d_2 newUser = (vb.d_2) this.payload;
                // f must be assigned before this task runs; otherwise checkTrue gets a false
                // condition with the message shown.
                com.bumptech.glide.f_2.checkTrue(this$0.f != null, "SyncEngine not yet initialized");

                dc.l_2.a("FirestoreClient", "Credential changed. Current user: %s", newUser.a);
                final d0_2 syncEngine = this$0.f;
                // The comparison must come before m is overwritten on the next line, or old and
                // new user would always compare equal and the cleanup below would never run.
                final boolean userChanged = !syncEngine.m.equals(newUser);
                syncEngine.m = newUser;
                if (userChanged) {
                    // Cancel the callbacks still waiting for the previous user.
                    for (Object entry : syncEngine.k.entrySet()) {
                        for (p8.m_2 callback : (List<p8.m_2>) ((Map.Entry) entry).getValue()) {
                            callback.a(new com.google.firebase.firestore.c_2(
                                    com.google.firebase.firestore.c_2.a_2.CANCELLED));
                        }
                    }
                    // Cleared once the loop is done, so every cancelled callback is dropped and
                    // none is cancelled again by a later credential change.
                    syncEngine.k.clear();

                    // Notify the local store of the new user.
                    yb.l_2 localStore = syncEngine.a_5;
                    // Read before localStore.b(newUser), so removed holds the batches for the
                    // previous user; added is read after the switch and the two K steps.
                    final List<ac.g> removed = localStore.d.j();
                    localStore.b(newUser);

                    localStore.a.K("Start IndexManager", new x0_2(localStore, 4));

                    localStore.a.K("Start MutationQueue", new c0.a_2(localStore, 5));
                    final List<ac.g> added = localStore.d.j();

                    // Union the old/new changed keys.
                    kb.e changedKeys = zb.k_2.r;
                    // b's return value is what carries forward, so each key is combined into
                    // changedKeys by reassignment; a key present in both lists goes through b
                    // twice.
                    for (List<ac.g> batches : Arrays.asList(removed, added)) {
                        for (ac.g mutationBatch : batches) {
                            for (ac.f_2 mutation : mutationBatch.d) {
                                final zb.k_2 key = mutation.a;
                                changedKeys = changedKeys.b(key);
                            }
                        }
                    }

                    syncEngine.h(localStore.g.c(changedKeys), null);
                }

                // Restart the remote store's streams, if enabled, for the new credential.
                final cc.v_2 remoteStore = syncEngine.b;
                if (remoteStore.e) {
                    dc.l_2.a("RemoteStore", "Restarting streams for new credential.");
                    remoteStore.e();
                }

                return;
            }

            case 3: {
                cc.a_2.c_2 this$1 = (cc.a_2.c_2) this.receiver;
                q0_2 headers = (q0_2) this.payload;
                Objects.requireNonNull(this$1);
                // Header keys are gathered only when dc.l_2.c() returns true; otherwise this case
                // does nothing.
                if (dc.l_2.c()) {
                    final Map<String, String> metadata = new HashMap<>();
                    final Set<String> keys;
                    if (headers.e()) {
                        keys = Collections.emptySet();
                    } else {
                        final Set<String> temp = new HashSet<>(headers.b);
                        for (int i1 = 0; i1 < headers.b; i1++) {
                            // String(byte[], int) with a high byte of 0 maps each byte to the char
                            // of the same value, so keys are decoded as Latin-1.
                            temp.add(new String(headers.g(i1),
                                    0));
                        }
                        keys = Collections.unmodifiableSet(temp);
                    }
                    for (final String key : keys) {
                        // Lowercasing with Locale.ENGLISH keeps the match against cc.f_2.d
                        // independent of the device locale; matching keys are stored under their
                        // original spelling.
                        if (cc.f_2.d.contains(key.toLowerCase(Locale.ENGLISH))) {
                            q0_2.d_2 property = q0_2.d;
                            final BitSet set = q0_2.f_2.d;
                            metadata.put(key,
                                    (String) headers.d(new q0_2.c_2<String>(key,
                                            property)));
                        }
                    }
                    // Nothing is logged when no key matched; %x prints the outer object's identity
                    // hash in hex, which tells apart instances of the same class.
                    if (!metadata.isEmpty()) {
                        dc.l_2.a(
                                this$1.this$0.getClass()
                                        .getSimpleName(),
                                "(%x) Stream received headers: %s",
                                System.identityHashCode(this$1.this$0),
                                metadata);
                    }
                }
                return;
            }

            case 4: {
                cc.p_2 this$0 = (cc.p_2) this.receiver;
                l0_2 state = (l0_2) this.payload;
                this$0.b.b(new cc.n_2(
                        this$0,
                        state,
                        1));

                return;
            }

            case 5: {
                p8.m_2 task = (p8.m_2) this.receiver;
                Callable callable = (Callable) this.payload;
                try {
                    // A normal result goes to task.b; any Exception from call() goes to task.a and
                    // is then rethrown wrapped in RuntimeException, so run() ends with that
                    // exception.
                    task.b(callable.call());
                    return;
                } catch (Exception e) {
                    task.a(e);
                    throw new RuntimeException(e);
                }
            }

            case 6: {
                dc.o_2 executor = (dc.o_2) this.receiver;
                Runnable runnable = (Runnable) this.payload;
                Objects.requireNonNull(executor);
                runnable.run();
                // release() is reached only if runnable.run() returns; an exception from the
                // runnable propagates first.
                executor.r.release();
                return;
            }

            default: {
                rc.u_2 this$0 = (rc.u_2) this.receiver;
                Context context = (Context) this.payload;
                // Opens the preferences once: after a is set, or when context is null, later runs
                // change nothing. Mode 0 is Context.MODE_PRIVATE.
                if (this$0.a == null && context != null) {
                    this$0.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            }
        }

    }

}
