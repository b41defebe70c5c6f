/*
 * Lists filter options as rows that show a name and a checked or unchecked box icon. The adapter
 * keeps the caller's list by reference, so a caller that changes that list must call a notify
 * method before the rows update. Every row's container gets a fresh FilterItemClickListener
 * carrying the adapter, the option, its position and the value 1.
 */
package com.ixravel.subscription.subhome.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;

import filters.FilterItemClickListener;

import models.FilterOption;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FilterOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<FilterOption> filters;
    public FilterOptionsListener listener;


    public FilterOptionsAdapter(List<FilterOption> filter, FilterOptionsListener listener) {
        filters = filter;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor fails here, the first place the list is read.
        return filters.size();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolderData(SharedHelpers.inflate(parent, R.layout.item_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderData.
        ViewHolderData holderData = (ViewHolderData) holder;
        FilterOption data = filters.get(position);
        holderData.filterName.setText(data.name);

        if (data.checked) {
            holderData.checkBox.setImageResource(R.drawable.ic_checked_checkbox);
        } else {
            holderData.checkBox.setImageResource(R.drawable.ic_unchecked_checkbox_svg);
        }

        // The listener is rebuilt on each bind so it carries the position this holder now shows,
        // not one from an earlier bind.
        holderData.containerItem.setOnClickListener(new FilterItemClickListener(this, data, position, 1));
    }

    public interface FilterOptionsListener {
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.item_check)
        public ImageButton checkBox;
        @BindView(R.id.filter_name)
        public AppCompatTextView filterName;
        @BindView(R.id.item_container)
        public ConstraintLayout containerItem;

        public ViewHolderData(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
