/*
 * Shows the items of one modifier group. The row count comes from the group itself, and the
 * presenter binds each row given the group, the group's position and the item's position. Every
 * holder gets the listener passed in at construction before it is bound.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuView;

import com.durratchina.android.R;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

/**
 * The modifiers of one group on the item screen; the presenter binds each row, and its taps go to
 * the group's listener.
 */
public class ModifierItemsAdapter extends RecyclerView.Adapter<ModifierItemViewHolder> {

    public Context context;
    public MenuView presenter;
    public ModifierGroup group;
    /**
     * Passed through to bindModifierItem along with group; the adapter uses it for nothing else.
     */
    public int groupPosition;
    public ModifierItemViewHolder.ModifierChangeListener listener;

    public ModifierItemsAdapter(Context context, MenuView presenter, ModifierGroup group, int groupPosition, ModifierItemViewHolder.ModifierChangeListener listener) {
        this.context = context;
        this.presenter = presenter;
        this.group = group;
        this.groupPosition = groupPosition;
        this.listener = listener;
    }

    @Override
    public ModifierItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModifierItemViewHolder(context, presenter, LayoutInflater.from(context).inflate(R.layout.item_modifier, parent, false));
    }

    @Override
    public void onBindViewHolder(ModifierItemViewHolder holder, int position) {
        holder.listener = listener;
        presenter.bindModifierItem(groupPosition, group, position, holder);
    }

    @Override
    public int getItemCount() {
        // The group is fixed at construction, so a change to its item list shows only after the
        // adapter is notified or rebuilt.
        return group.getModifierItems().size();
    }
}
