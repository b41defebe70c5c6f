/*
 * Connects the concept list in a RecyclerView to the presenter. Row count and row binding both
 * come from the presenter, and each row is inflated from the concept item layout.
 */
package app.concepts;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import com.durratchina.android.R;
import com.ixravel.concepts.views.ConceptViewHolder;

public final class ConceptsAdapter extends RecyclerView.Adapter {

    public final ConceptsView presenter;

    public Context context;

    /**
     * A value of -1 means no row is drawn as selected. Binding compares each position with this
     * single value, so at most one row shows as selected.
     */
    public int selectedIndex = -1;

    public ConceptsAdapter(Context context, ConceptsView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the context and the presenter so that its click listener can report back
        // to the presenter.
        return new ConceptViewHolder(context, presenter, SharedHelpers.inflate(parent, R.layout.item_concept, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The selection flag is worked out here rather than stored in the holder, because holders
        // are reused for different positions.
        presenter.bindConcept((ConceptViewHolder) holder, position, selectedIndex == position);
    }

    @Override
    public int getItemCount() {
        return presenter.getConceptCount();
    }
}
