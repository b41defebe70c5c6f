/*
 * Flips the checked flag of the bound filter option in place, then has the adapter rebind that one
 * row to show the new state.
 */
package filters;

import android.view.View;

import com.ixravel.subscription.subhome.adapter.FilterOptionsAdapter;

import models.FilterOption;

/**
 * A tap on a filter row ticks or unticks that option.
 */
public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterOptionsAdapter adapter;
    public final FilterOption option;
    public final int position;
    public final int kind;

    public FilterItemClickListener(FilterOptionsAdapter adapter, FilterOption option, int position, int kind) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Changes the option object itself, so anything holding the same object sees the new
        // state.
        option.checked = !option.checked;
        adapter.notifyItemChanged(position);
    }
}
