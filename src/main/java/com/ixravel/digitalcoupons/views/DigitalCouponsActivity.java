/*
 * Builds a DigitalCouponPresenterImpl, starts it and asks it to load campaigns, and the presenter
 * calls back into the view methods here. showCampaigns refreshes only the adapter and the empty
 * label. showCouponDetails fills and opens the details panel. A successful claim clears the chosen
 * coupon and closes the screen.
 */
package com.ixravel.digitalcoupons.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

import app.cart.AppCache;
import app.coupons.DigitalCouponAdapter;
import app.coupons.DigitalCouponPresenter;
import app.coupons.DigitalCouponPresenterImpl;
import app.coupons.DigitalCouponView;
import translation.TranslationUtils;

/**
 * The digital coupons on offer. Opened for one coupon (the chosen digital coupon in AppCache), it
 * shows that coupon's details first; claiming one puts its promotion on the cart.
 */
public class DigitalCouponsActivity extends BaseActivity implements DigitalCouponView, DigitalCouponAdapter.CouponListener {
    public DigitalCouponPresenter presenter;
    public DigitalCouponAdapter adapter;
    public View back;
    public TextView title;
    public TextView empty;
    public RecyclerView recyclerView;
    public View details;
    public ImageView detailImage;
    public TextView detailName;
    public TextView detailDescription;
    public Button claim;
    public View closeDetails;
    public Campaign shownCampaign;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in first so that findViewById in setupViews finds its views.
        setContentView(R.layout.activity_digital_coupons);

        // The presenter registers itself through setPresenter.
        new DigitalCouponPresenterImpl(this);
        presenter.start();

        if (AppCache.getInstance().getDigitalCoupon() != null) {
            // This is the call a list tap makes after storing its coupon, so a coupon chosen
            // before the screen opened takes the same path.
            presenter.onApplyClicked();
        }
        // onPrimaryAction runs before the load, and showCampaigns calls onSecondaryAction when the
        // list arrives.
        onPrimaryAction();
        presenter.loadCampaigns();
    }

    @Override
    public void setPresenter(DigitalCouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        empty = findViewById(R.id.empty);
        recyclerView = findViewById(R.id.recycler_view);
        details = findViewById(R.id.details);
        detailImage = findViewById(R.id.detail_image);
        detailName = findViewById(R.id.detail_name);
        detailDescription = findViewById(R.id.detail_description);
        claim = findViewById(R.id.claim);
        closeDetails = findViewById(R.id.close_details);

        // Both start hidden; showCouponDetails and showCampaigns turn them on.
        details.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        back.setOnClickListener(v -> finish());
        closeDetails.setOnClickListener(v -> details.setVisibility(View.GONE));
        claim.setOnClickListener(v -> {
            // Claim does nothing until a campaign has been shown in the details.
            if (shownCampaign != null) {
                presenter.claimCampaign(shownCampaign);
            }
        });
    }

    @Override
    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the presenter, not a list. showCampaigns passes it no data and only
        // calls notifyDataSetChanged.
        adapter = new DigitalCouponAdapter(presenter, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("digital_coupons", "Digital coupons", title);
        TranslationUtils.setTranslatedText("no_coupons", "No coupons available", empty);
        TranslationUtils.setTranslatedText("claim", "Claim", claim);
    }

    @Override
    public void showCampaigns(ArrayList<Campaign> campaigns) {
        onSecondaryAction();
        adapter.notifyDataSetChanged();
        // The campaigns argument is used only for this check; for example, an empty list shows the
        // no-coupons label.
        empty.setVisibility(campaigns.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCouponDetails(Campaign campaign) {
        // Stored first, so the claim button acts on the campaign now on screen.
        shownCampaign = campaign;
        detailName.setText(campaign.getAttributes().getName());
        detailDescription.setText(campaign.getAttributes().getDescription());
        String imageUri = campaign.getAttributes().getImageUri();
        if (imageUri != null && !imageUri.isEmpty()) {
            Glide.with(this).load(imageUri).into(detailImage);
        } else {
            Glide.with(this).clear(detailImage);
            detailImage.setImageDrawable(null);
        }
        details.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message, boolean close) {
        showSingleButtonDialog(message, AppCache.getInstance().getTranslationOrDefault("ok", "OK"), (dialog, which) -> {
            // close takes effect only after the user presses OK, and it hides the details panel
            // rather than finishing the screen.
            if (close) {
                details.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCampaignClaimed() {
        // Clearing the chosen coupon keeps onCreate from opening its details again the next time
        // this screen starts.
        AppCache.getInstance().setDigitalCoupon(null);
        finish();
    }
}
