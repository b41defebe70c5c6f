/*
 * Lets the presenter fill the ingredient rows. The adapter creates holders with the context and
 * presenter, and on each bind it first hands the holder the current listener and then asks the
 * presenter to bind that position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuView;

import com.durratchina.android.R;
import com.ixravel.menu.viewholders.IngredientViewHolder;

/**
 * Ingredients of the presenter's current item; a check on a row goes to listener.
 */
public class IngredientsAdapter extends RecyclerView.Adapter<IngredientViewHolder> {

    public Context context;
    public MenuView presenter;
    /**
     * Null until the owner sets it, and rows that were bound before it is set keep the listener
     * their holder had then.
     */
    public IngredientViewHolder.IngredientListener listener;

    public IngredientsAdapter(Context context, MenuView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public IngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IngredientViewHolder(context, presenter, LayoutInflater.from(context).inflate(R.layout.item_ingredient, parent, false));
    }

    @Override
    public void onBindViewHolder(IngredientViewHolder holder, int position) {
        // Assigned on every bind because holders are recycled between positions.
        holder.listener = listener;
        presenter.bindIngredient(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getCouponCount();
    }
}
