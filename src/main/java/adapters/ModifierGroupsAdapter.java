/*
 * Shows one row per modifier group of the current item, and the row count comes from the
 * presenter's getCategoryCount. On each bind the holder gets the shared change listener, then the
 * presenter binds the group with the flag looked up in modifiersCounts.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuView;

import com.durratchina.android.R;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;

import java.util.HashMap;

/**
 * Modifier groups of the presenter's current item. modifiersCounts maps a group's position to
 * whether it has no free modifiers; that flag is passed on when the presenter binds the group.
 */
public class ModifierGroupsAdapter extends RecyclerView.Adapter<ModifierGroupViewHolder> {

    public Context context;
    public MenuView presenter;
    public HashMap<Integer, Boolean> modifiersCounts;
    public ModifierItemViewHolder.ModifierChangeListener listener;

    public ModifierGroupsAdapter(Context context, MenuView presenter, HashMap<Integer, Boolean> modifiersCounts) {
        this.context = context;
        this.presenter = presenter;
        this.modifiersCounts = modifiersCounts;
    }

    @Override
    public ModifierGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModifierGroupViewHolder(context, presenter, LayoutInflater.from(context).inflate(R.layout.item_modifier_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ModifierGroupViewHolder holder, int position) {
        // Reassigned on every bind, since a recycled holder may still carry the listener from an
        // earlier bind.
        holder.modifierListener = listener;
        // A position missing from the map gives null, which counts as false; e.g. with {0=true},
        // group 0 is flagged and group 1 is not.
        Boolean noFree = modifiersCounts.get(position);
        presenter.bindModifierGroup(position, holder, noFree != null && noFree);
    }

    @Override
    public int getItemCount() {
        return presenter.getCategoryCount();
    }
}
