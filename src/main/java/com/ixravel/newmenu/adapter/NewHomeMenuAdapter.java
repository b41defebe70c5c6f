/*
 * Binds a list of menu categories to rows showing each category's name in the current language and
 * its image loaded through Glide. The context, list and listener are fixed at construction, and
 * the row count is read from the list on every call. A tap on a row passes the row's current
 * position and its category to OnCategoryChangeListener.showCategoryAt.
 */
package com.ixravel.newmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.List;

import app.cart.LanguageManager;
import app.cart.PriceFormatter2;

/**
 * The home page's list of menu categories, one row per category with its name and image; a tapped
 * row asks the listener to show that category.
 */
public final class NewHomeMenuAdapter extends RecyclerView.Adapter<NewHomeMenuAdapter.CategoryHolder> {

    public interface OnCategoryChangeListener {
        void showCategoryAt(int position, MenuCategory category);
    }

    public final Context context;
    public final List<MenuCategory> categories;
    public final OnCategoryChangeListener listener;

    public NewHomeMenuAdapter(Context context, List<MenuCategory> categories, OnCategoryChangeListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row as the menu screen's category tabs.
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.tab_category_old, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        MenuCategory category = categories.get(position);
        holder.name.setText(category.getName(LanguageManager.getInstance().getLanguageCode()));
        String image = category.getImage();
        // An empty value or the literal text null counts as no image; the drawable is then cleared
        // so a recycled row does not keep another category's picture.
        if (image != null && !image.isEmpty() && !image.equalsIgnoreCase("null")) {
            Glide.with(context).load(PriceFormatter2.getImageUrl(image)).into(holder.image);
        } else {
            holder.image.setImageDrawable(null);
        }
        // The position is read at tap time, so a row that moved since binding reports where it is
        // now, while the category is the one captured at bind.
        holder.itemView.setOnClickListener(v -> listener.showCategoryAt(holder.getAdapterPosition(), category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView image;

        public CategoryHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tab_title);
            image = view.findViewById(R.id.tab_image);
        }
    }
}
