/*
 * Holds the views of one menu item card so an adapter can bind them without repeated lookups.
 * Several constructor parameters are stored under different field names: addToBag becomes
 * addToBagButton, container becomes itemCard, favoriteCard becomes favoriteLayout,
 * favoriteContainer becomes favoriteButton, imageItem becomes itemImage and soldOut becomes
 * soldOutBadge. Callers must therefore follow the parameter order, not the field names.
 */
package app.layout;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.haozhang.lib.SlantedTextView;

/**
 * Views of a menu item row (item_menu_item_new), found by MenuItemAdapter.
 */
public final class ItemMenuBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatButton addToBagButton;

    @NonNull
    public final ConstraintLayout itemCard;

    @NonNull
    public final FrameLayout favoriteLayout;

    @NonNull
    public final RelativeLayout favoriteButton;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final AppCompatImageView itemImage;

    @NonNull
    public final AppCompatTextView itemDescription;

    @NonNull
    public final AppCompatTextView itemName;

    @NonNull
    public final AppCompatTextView itemPrice;

    @NonNull
    public final SlantedTextView soldOutBadge;

    /**
     * The three AppCompatTextViews and the two AppCompatImageViews are passed by position with
     * matching types, so a swapped argument compiles and only shows on screen.
     */
    public ItemMenuBinding(@NonNull CardView root,
                           @NonNull AppCompatButton addToBag,
                           @NonNull ConstraintLayout container,
                           @NonNull FrameLayout favoriteCard,
                           @NonNull RelativeLayout favoriteContainer,
                           @NonNull AppCompatImageView favoriteIcon,
                           @NonNull AppCompatImageView imageItem,
                           @NonNull AppCompatTextView itemDescription,
                           @NonNull AppCompatTextView itemName,
                           @NonNull AppCompatTextView itemPrice,
                           @NonNull SlantedTextView soldOut) {
        this.root = root;
        this.addToBagButton = addToBag;
        this.itemCard = container;
        this.favoriteLayout = favoriteCard;
        this.favoriteButton = favoriteContainer;
        this.favoriteIcon = favoriteIcon;
        this.itemImage = imageItem;
        this.itemDescription = itemDescription;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.soldOutBadge = soldOut;
    }
}
