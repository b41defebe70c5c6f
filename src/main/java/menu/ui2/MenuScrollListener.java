/*
 * Forwards a menu list's scrolling to the fragment's CategoryClickListener. Any vertical scroll
 * sets the shared flag and reports setLoading(true), with Up for positive dy and Down for negative
 * dy. When scrolling stops with the last item visible and the flag still false, it reports
 * setLoading(false, Idle). The callback is read from the fragment on each event, so a cleared
 * callback silences it.
 */
package menu.ui2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Ref;

import slider.CategoryClickListener;

public final class MenuScrollListener extends RecyclerView.OnScrollListener {

    public final Ref.BooleanRef flags;
    public final CategoryMenuFragment fragment;
    public final LinearLayoutManager layoutManager;

    public MenuScrollListener(Ref.BooleanRef flags, CategoryMenuFragment fragment, LinearLayoutManager layoutManager) {
        this.flags = flags;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE){
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();

            // A missing adapter counts as not at the end; with 8 items, lastVisibleItem must equal
            // 7.
            boolean isLastItem = (adapter != null) && (lastVisibleItem == (adapter.getItemCount() - 1));
            // This listener only ever sets the flag to true, so once a nonzero dy has been seen,
            // the idle report is skipped for good.
            if (!isLastItem || this.flags.element)
                return;

            CategoryClickListener callback = this.fragment.callback;
            if (callback != null)
                callback.setLoading(false, ScrollDirection.Idle);
        }
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);

        // A dy of 0, as in a layout pass with no movement, changes nothing.
        if (dy > 0) {
            this.flags.element = true;
            CategoryClickListener callback = this.fragment.callback;
            if (callback != null)
                callback.setLoading(true, ScrollDirection.Up);
        } else if (dy < 0) {
            this.flags.element = true;
            CategoryClickListener callback = this.fragment.callback;
            if (callback != null)
                callback.setLoading(true, ScrollDirection.Down);
        }
    }
}
