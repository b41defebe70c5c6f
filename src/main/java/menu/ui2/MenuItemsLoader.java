/*
 * A hand-written Kotlin suspend lambda of two parameters. When launched, it rebinds every row of
 * the given adapter and finishes at once, without ever suspending.
 */
package menu.ui2;

import app.menu.adapters.MenuItemAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * What a category page runs in its lifecycle scope on every resume: its rows are bound again, so
 * cart amounts and favorites changed on other screens show.
 */
public final class MenuItemsLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MenuItemAdapter adapter;

    public MenuItemsLoader(MenuItemAdapter adapter, Continuation completion) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, completion);
        this.adapter = adapter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the lambda was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh instance tied to its own continuation, since a suspend lambda's
        // state runs only once.
        return (Continuation) new MenuItemsLoader(adapter, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // invoke creates the instance, then runs its body directly with Unit as the incoming
        // result.
        return ((MenuItemsLoader) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
