/*
 * Binds favorites to rows by asking the presenter for the count and each item, so the presenter's
 * search flag alone decides whether the list shows all favorites or search results. Row taps go
 * back to the presenter, which finds the item's category.
 */
package favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.Favorite;

import app.cart.PriceFormatter2;

/**
 * The favorites screen's rows: image, name and price; a tap opens the item on the menu.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteHolder> {
    public final FavoritesPresenter presenter;

    public FavoritesAdapter(FavoritesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // Delegating the count keeps it in step with getItem. After the presenter switches lists,
        // the adapter must be notified or positions will point into the other list.
        return presenter.getItemCount();
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        return new FavoriteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item_new_home, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {
        Favorite favorite = presenter.getItem(position);
        holder.name.setText(favorite.getAttributes().getName());
        holder.price.setText(PriceFormatter2.formatPrice(favorite.getAttributes().getPrice().doubleValue()));
        Glide.with(holder.image.getContext()).load(PriceFormatter2.getImageUrl(favorite.getAttributes().getImageUri())).into(holder.image);
        // Set on every bind with this bind's favorite, so a recycled holder opens the item it now
        // shows, not an earlier one.
        holder.itemView.setOnClickListener(v -> presenter.openFavorite(favorite));
    }

    public static final class FavoriteHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;
        public final ImageView image;

        /**
         * Looks the three views up once per holder, so binding does not search the view tree
         * again.
         */
        public FavoriteHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);
            price = itemView.findViewById(R.id.item_price);
            image = itemView.findViewById(R.id.image_item);
        }
    }
}
