/*
 * Finds its views once and fills them from a Campaign in bind. bind also keeps the campaign for
 * the single click listener set in the constructor.
 */
package com.ixravel.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;

import app.cart.AppCache;
import app.coupons.DigitalCouponAdapter;
import app.coupons.DigitalCouponPresenter;

/**
 * One digital coupon of the list; a tap makes it the chosen coupon and shows its details.
 */
public class DigitalCouponViewHolder extends RecyclerView.ViewHolder {
    public final DigitalCouponPresenter presenter;
    public final DigitalCouponAdapter.CouponListener listener;
    public ImageView image;
    public TextView name;
    public TextView description;
    public TextView validity;
    /**
     * Null until the first bind, so taps before that do nothing.
     */
    public Campaign campaign;

    public DigitalCouponViewHolder(DigitalCouponPresenter presenter, View itemView, DigitalCouponAdapter.CouponListener listener) {
        super(itemView);
        this.presenter = presenter;
        this.listener = listener;
        image = itemView.findViewById(R.id.image);
        name = itemView.findViewById(R.id.name);
        description = itemView.findViewById(R.id.description);
        validity = itemView.findViewById(R.id.validity);

        itemView.setOnClickListener(v -> {
            if (campaign != null) {
                // The coupon is stored before onApplyClicked, the same order
                // DigitalCouponsActivity relies on when it opens with a coupon already chosen.
                AppCache.getInstance().setDigitalCoupon(campaign);
                presenter.onApplyClicked();
            }
        });
    }

    public void bind(Campaign campaign) {
        this.campaign = campaign;
        name.setText(campaign.getAttributes().getName());
        description.setText(campaign.getAttributes().getDescription());
        String validUntil = campaign.getAttributes().getValidUntil();
        // The validity line is hidden when validUntil is null or empty; for example, an empty
        // string gives GONE.
        validity.setVisibility(validUntil == null || validUntil.isEmpty() ? View.GONE : View.VISIBLE);
        // The text is set even when the line is hidden. The translation's (x) is replaced, so
        // "Valid until (x)" with validUntil "X" reads "Valid until X".
        validity.setText(AppCache.getInstance().getTranslationOrDefault("valid_until", "Valid until (x)").replace("(x)", validUntil == null ? "" : validUntil));
        String imageUri = campaign.getAttributes().getImageUri();
        if (imageUri != null && !imageUri.isEmpty()) {
            Glide.with(itemView.getContext()).load(imageUri).into(image);
        } else {
            // A recycled row may still have a load pending for an earlier campaign. clear cancels
            // it so that image does not appear here, and the drawable is then blanked.
            Glide.with(itemView.getContext()).clear(image);
            image.setImageDrawable(null);
        }
    }
}
