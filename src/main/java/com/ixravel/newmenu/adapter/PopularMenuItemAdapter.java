/*
 * Binds popular menu items to cards built by MenuPopularViewHolder, giving each holder the
 * activity and the presenter. Each card's tap goes through a MultiClickListener created at bind
 * time for that item, and the presenter's loading state is shown right after.
 */
package com.ixravel.newmenu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiClickListener;
import app.menu.MenuView;

import com.durratchina.android.R;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

/**
 * Grid of the popular-now items; a tap on a card goes to listener.
 */
public class PopularMenuItemAdapter extends RecyclerView.Adapter<MenuPopularViewHolder> {

    public Activity activity;
    public ArrayList<MenuItem> items;
    public MenuView presenter;
    public ItemListener listener;

    public PopularMenuItemAdapter(Activity activity, ArrayList<MenuItem> items, MenuView presenter, ItemListener listener) {
        this.activity = activity;
        this.items = items;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public MenuPopularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuPopularViewHolder(activity, presenter, LayoutInflater.from(activity).inflate(R.layout.item_menu_item_new_home, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuPopularViewHolder holder, int position) {
        MenuItem item = items.get(position);
        // The holder gets its own copy of the item's out-of-stock locations, so changes it makes
        // to that list do not reach the item.
        holder.bindMenuItem(item, new ArrayList<>(item.getOutOfStockLocations()));
        // kind 2: the card tap goes to listener.onMenuItemClicked, which makes it the current
        // item; it then opens, as the add button's tap does.
        MultiClickListener tap = new MultiClickListener(this, item, 2);
        holder.container.setOnClickListener(view -> {
            tap.onClick(view);
            // Runs after the click has been handed on, within the same tap.
            presenter.showLoading();
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return items != null ? items.size() : 0;
    }

    public interface ItemListener {
        void onMenuItemClicked(MenuItem item);
    }
}
