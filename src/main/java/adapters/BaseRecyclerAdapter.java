/*
 * Base for adapters whose rows each show one value: onBindViewHolder asks the subclass's getItem
 * for the value at the position and passes it to the holder's bindData. Subclasses supply getItem,
 * getItemCount and the holders, and each holder casts the value itself.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose rows are BaseViewHolders: each row gets its data through bindData.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder<?>> {

    @Override
    public void onBindViewHolder(BaseViewHolder<?> holder, int position) {
        holder.bindData(getItem(position));
    }

    /**
     * The value handed to the row at position.
     */
    public abstract Object getItem(int position);

    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        // Holders take the row value as Object and cast it themselves.
        public abstract void bindData(Object data);
    }
}
