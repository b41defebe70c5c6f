/*
 * Shows search results from a MenuItem list supplied by the caller, each in a SearchMenuViewHolder
 * over item_menu_item_new. Count and binding both read that list, and MenuView is only passed on
 * to the holders.
 */
package app.menu.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;
import app.menu.MenuView;

import com.durratchina.android.R;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

public final class SearchResultsAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MenuView menuView;
    public ArrayList<MenuItem> items;

    public SearchResultsAdapter(Context context, MenuView model, ArrayList<MenuItem> ts) {
        this.context = context;
        this.menuView = model;
        // The caller's list reference is stored as given, not copied, so later changes to it show
        // up in count and binding.
        this.items = ts;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The row count comes from items.size(), so get(position) stays within the list.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchMenuViewHolder(context, menuView, SharedHelpers.inflate(parent, R.layout.item_menu_item_new, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchMenuViewHolder searchHolder = (SearchMenuViewHolder) holder;
        // An empty list binds nothing; otherwise the holder gets the item at position and null in
        // place of a category.
        if (this.items.size() != 0) {
            searchHolder.showCategoryItem(null, this.items.get(position));
        }
    }
}
