/*
 * Runs one of five deferred actions chosen by taskIndex, with receiver, payload and extra cast to
 * each case's types. Indexes other than 0 to 3 run the default, which hands a response, or an
 * IOException on cancellation, to a callback. Case 1 writes mutations locally and registers a
 * completion callback under the current user before the sync engine's follow-up calls.
 */
package app.tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import customer.login.LoginScreen$ResultCallback;

import wb.d0_2;

import wn.h_2$a_2$a;
import wn.y_2;

public final class QueryTaskRunnable implements Runnable {
    public final int taskIndex;
    public final Object receiver, payload, extra;

    public QueryTaskRunnable(Object receiver, Object payload, Object extra, int taskIndex) {
        this.taskIndex = taskIndex;
        this.receiver = receiver;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskIndex) {
            case 0: {
                final SqlCursorQuery this$0 = (SqlCursorQuery) this.receiver;
                final s1.e query = (s1.e) this.payload;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.extra;
                y.c_2.i(this$0, "this$0");
                y.c_2.i(query, "$query");
                y.c_2.i(queryInterceptorProgram, "$queryInterceptorProgram");
                final DatabaseHooks.QueryCallback program = this$0.program;
                y.c_2.h(query.b(), "query.sql");
                program.onQuery();
                return;
            }

            case 1: {
                wb.o_2 this$0 = (wb.o_2) this.receiver;
                List<ac.f_2> mutations = (List<ac.f_2>) this.payload;
                final p8.m_2 callback = (p8.m_2) this.extra;
                final d0_2 syncEngine = this$0.f;
                syncEngine.g("writeMutations");
                final yb.l_2 localStore = syncEngine.a_5;
                Objects.requireNonNull(localStore);
                final ma.h_2 writeTime = ma.h_2.g();
                // Keys go into a HashSet, so several mutations to one key add it once; a single
                // writeTime from ma.h_2.g() is shared by the whole batch.
                final HashSet<zb.k_2> set = new HashSet<zb.k_2>();
                for (final ac.f_2 mutation : mutations) {
                    set.add(mutation.a);
                }

                final yb.g writeResult = (yb.g) localStore.a.J(
                        "Locally write mutations",
                        new v6.s_2(localStore, set, mutations, writeTime));
                // The batch id from the local write is the key the callback is stored under below.
                final int batchId = writeResult.a;
                Map callbacksForUser = (Map) syncEngine.j.get(
                        syncEngine.m);
                // The per-user map is created on the first write for syncEngine.m; a later put
                // with the same batch id for that user replaces the earlier callback.
                if (callbacksForUser == null) {
                    callbacksForUser = new HashMap<>();
                    syncEngine.j.put(syncEngine.m, callbacksForUser);
                }
                callbacksForUser.put(batchId, callback);
                // The local write result goes to syncEngine.h before syncEngine.b.b() is called.
                syncEngine.h(writeResult.b, null);
                syncEngine.b.b();
                return;
            }

            case 2: {
                zc.d_2 this$1 = (zc.d_2) this.receiver;
                bd.m_2 metric = (bd.m_2) this.payload;
                bd.d_2 state = (bd.d_2) this.extra;
                Objects.requireNonNull(this$1);
                final bd.i_2.b_2 builder = bd.i_2.P();
                builder.v();
                bd.i_2.L(builder.r, metric);
                this$1.e(builder, state);
                return;
            }
            case 3: {
                final LoginScreen$ResultCallback this$1 = (LoginScreen$ResultCallback) this.receiver;
                String str = (String) this.payload;
                String json = (String) this.extra;
                // Passes str and json unchanged to the outer object's onResult.
                this$1.this$0.onResult(str, json);
                return;
            }

            default: {
                final h_2$a_2$a this$1 = (h_2$a_2$a) this.receiver;
                final wn.d_2 callback = (wn.d_2) this.payload;
                final y_2 response = (y_2) this.extra;
                // When r.g() on the outer object returns true, the response is dropped and
                // onFailure gets an IOException with message Canceled; otherwise onResponse
                // receives it, so exactly one of the two is called.
                if (this$1.this$0.r.g()) {
                    callback.onFailure(this$1.this$0,
                            new IOException("Canceled"));
                } else {
                    callback.onResponse(this$1.this$0,
                            response);
                }
                return;
            }
        }
    }
}
