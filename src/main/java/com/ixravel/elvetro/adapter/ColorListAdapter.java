/*
 * Lists colors as round swatches. Each string in colors becomes a drawable built by ThemeColors,
 * and tapping a swatch triggers a ColorClickListener holding this adapter, the color and its
 * position. Rows are inflated from item_car_color and bound through ViewHolderData. getItemCount
 * follows the list size, so the list must not change without notifying the adapter.
 */
package com.ixravel.elvetro.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import listclicks.ColorClickListener;

import app.cart.ThemeColors;
import app.functions.SharedHelpers;

import java.util.List;

public final class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> colors;
    public ColorListener listener;

    /**
     * The raw List is stored as colors without a check, so each element must be a String or the
     * read in onBindViewHolder throws ClassCastException.
     */
    public ColorListAdapter(List pageItemProducts, ColorListAdapter.ColorListener listener) {
        this.colors = pageItemProducts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = SharedHelpers.inflate(parent, R.layout.item_car_color, parent, false);
        return new ColorListAdapter.ViewHolderData(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ColorListAdapter.ViewHolderData viewHolder = (ColorListAdapter.ViewHolderData)holder;
        final String color = this.colors.get(position);
        // Strips every # and then adds one in front, so "ff5733" and "#ff5733" both become
        // "#ff5733".
        viewHolder.colorImage.setImageDrawable(ThemeColors.createColorDrawable("#" + color.replace("#", "")));
        // The trailing 0 is passed to ColorClickListener as given. A new listener on each bind
        // keeps the position current for recycled holders.
        viewHolder.itemColor.setOnClickListener(new ColorClickListener(this, color, position, 0));
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    public interface ColorListener {
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.item_color_constraint)
        public FloatingActionButton itemColor;
        @BindView(R.id.color_image)
        public CircleImageView colorImage;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
