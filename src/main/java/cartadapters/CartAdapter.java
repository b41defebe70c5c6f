/*
 * Adapts the cart to a RecyclerView while the CartView passed in keeps the items. getItemCount and
 * onBindViewHolder delegate to it, and every holder is built with the activity and the same
 * presenter. Because the count is read from the presenter each time, item changes must be followed
 * by a notify call on this adapter.
 */
package cartadapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.cart.views.CartMenuItemViewHolder;

import app.cart2.CartView;

/**
 * Cart item rows: the presenter holds the items and binds each row.
 */
public final class CartAdapter extends RecyclerView.Adapter<CartMenuItemViewHolder> {
    public final Activity activity;
    public final CartView presenter;

    public CartAdapter(Activity activity, CartView presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final CartMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity rather than the parent's context, so rows take the activity's
        // theme. attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_cart_menu_item, parent, false);
        return new CartMenuItemViewHolder(activity, presenter, view);
    }

    @Override
    public final void onBindViewHolder(CartMenuItemViewHolder holder, int position) {
        // The presenter fills the holder for this position, so binding logic lives in the
        // presenter, not the adapter.
        presenter.bindCartItem(position, holder);
    }

    @Override
    public final int getItemCount() {
        return presenter.getItemCount();
    }
}
