/*
 * Shows the sizes of the presenter's current item. The count comes from the size group of the
 * current item, and the presenter binds each row by position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuView;

import com.durratchina.android.R;
import com.ixravel.menu.viewholders.SizeViewHolder;

/**
 * Sizes of the presenter's current item; each row is bound by the presenter.
 */
public class SizesAdapter extends RecyclerView.Adapter<SizeViewHolder> {

    public Context context;
    public MenuView presenter;

    public SizesAdapter(Context context, MenuView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SizeViewHolder(presenter, LayoutInflater.from(context).inflate(R.layout.item_size, parent, false));
    }

    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {
        presenter.bindSize(position, holder);
    }

    @Override
    public int getItemCount() {
        // With no current item the list is empty, so bindSize is never called before an item is
        // set.
        return presenter.getCurrentItem() != null ? presenter.getCurrentItem().getSizes().getModifierItems().size() : 0;
    }
}
