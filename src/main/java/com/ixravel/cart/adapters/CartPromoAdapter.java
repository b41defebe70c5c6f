/*
 * Lists promotion campaigns as cards in a RecyclerView, one item_digital_coupon view per campaign.
 * Binding a position sets the highlight stroke from selectedPosition, a price label for item
 * promotions, the campaign name, a click listener, and an image loaded by Glide whose
 * PromoImageListener switches between the image and a progress bar. The list is held by reference
 * and getItemCount reads its current size, so changes to campaigns or selectedPosition show only
 * when the affected rows are bound again.
 */
package com.ixravel.cart.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Campaign;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.cart.AppCache;
import app.cart.PriceFormatter;
import app.functions.SharedHelpers;

import promo.CampaignClickListener;

public final class CartPromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Campaign> campaigns;
    /**
     * Position of the highlighted card; -1 matches no position, so no card gets a stroke.
     */
    public int selectedPosition = -1;
    public PromoSelectionListener listener;

    public interface PromoSelectionListener {}

    public CartPromoAdapter(Context context, List<Campaign> campaigns, PromoSelectionListener listener) {
        this.campaigns = campaigns;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = SharedHelpers.inflate(parent, R.layout.item_digital_coupon, parent, false);
        return new ViewHolderData(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderData viewHolderData = (ViewHolderData) holder;
        Campaign campaign = campaigns.get(position);

        // highlight the selected card with a stroke
        if (selectedPosition == position) {
            viewHolderData.card.setStrokeWidth(2);
        } else {
            // Both branches set the width because holders are recycled; without this reset a
            // reused card would keep the stroke of a previously selected row.
            viewHolderData.card.setStrokeWidth(0);
        }

        // Only promotions whose type equals "item", ignoring case, show a price; a price of
        // exactly 0.0 shows the translated FREE text, while any other price, e.g. 2.5, shows "+",
        // the formatted price and the ONLY text.
        if(campaign.getPromotion() != null && campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
            viewHolderData.digitalPrice.setVisibility(View.VISIBLE);
            if(campaign.getPromotion().getAttributes().getItemPrice() == 0.0) {
                viewHolderData.digitalPrice.setText(AppCache.getInstance().getTranslationOrDefault("free", "FREE").toUpperCase());
            } else {
                viewHolderData.digitalPrice.setText("+" + PriceFormatter.formatter.formatPrice(campaign.getPromotion().getAttributes().getItemPrice(), false) + " " +
                    AppCache.getInstance().getTranslationOrDefault("only", "ONLY").toUpperCase());
            }
        } else {
            // Clearing the text as well as hiding it keeps a recycled holder from carrying over a
            // previous campaign's price.
            viewHolderData.digitalPrice.setText("");
            viewHolderData.digitalPrice.setVisibility(View.INVISIBLE);
        }

        viewHolderData.card.setOnClickListener(new CampaignClickListener(this, campaign, position, 0));
        viewHolderData.digitalName.setText(campaign.getAttributes().getName());

        String imageUrl = campaign.getAttributes().getImageUri();
        // A missing URL, the literal text "null", an empty string, or any path containing
        // default-image.png all fall back to the same default image URL; the request below also
        // keeps the memory cache on and caches on disk with DiskCacheStrategy.ALL.
        if(imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty() || imageUrl.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.example/system/default-image.png";
        }

        // load the image; the listener swaps between image and progress bar
        Glide.with(context).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new PromoImageListener(viewHolderData)).into(viewHolderData.digitalImage);
    }

    @Override
    public final int getItemCount() {
        return campaigns.size();
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.digital_name)
        public TextView digitalName;
        @BindView(R.id.digital_price)
        public TextView digitalPrice;
        @BindView(R.id.digital_image)
        public ImageView digitalImage;
        @BindView(R.id.card)
        public MaterialCardView card;
        @BindView(R.id.progress_image)
        public ProgressBar progress;

        public ViewHolderData(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
