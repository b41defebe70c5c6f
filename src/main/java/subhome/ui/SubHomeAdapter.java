/*
 * RecyclerView adapter that inflates item_sub_home for each row. It binds one Integer from items
 * into a SubHomeViewHolder, which also receives the context and the ItemListener. The list is held
 * by reference, not copied, so callers that change it must notify the adapter themselves.
 */
package subhome.ui;

import callbacks.ItemListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import com.durratchina.android.R;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;

import java.util.ArrayList;

public final class SubHomeAdapter extends RecyclerView.Adapter {

    public Context context;
    public final ItemListener actions;
    public ArrayList<Integer> items;

    public SubHomeAdapter(Context context, ItemListener actions, ArrayList<Integer> items) {
        this.context = context;
        this.actions = actions;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = SharedHelpers.inflate(parent, R.layout.item_sub_home, parent, false);
        return new SubHomeViewHolder(context, actions, view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so this check matters only if
        // items shrinks without a notify.
        if (items.size() != 0)
            ((SubHomeViewHolder) holder).bind(items.get(position));

    }
}
