/*
 * Shows car makers as a list of image tiles, with the final entry used as an Other choice that
 * shows a label instead of an image. onCreateViewHolder inflates item_car_maker and ViewHolderData
 * binds its views. onBindViewHolder then fills each row from carMakers at that position and
 * attaches a CarMakerClickListener carrying this adapter, the position and the maker. The list is
 * a shared public field, so changes to it show only after the adapter is notified.
 */
package com.ixravel.elvetro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;

import carmakerclicks.CarMakerClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.durratchina.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import de.hdodenhof.circleimageview.CircleImageView;

import translation.TranslationUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public final class CarMakerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given, and its last element is treated as the Other option, so the order of makers
     * matters.
     */
    public List<CarMaker> carMakers;
    public Context context;
    public CarMakerListAdapter.CarMakerListener listener;

    public CarMakerListAdapter(Context context, List<CarMaker> carMakers, CarMakerListAdapter.CarMakerListener listener) {
        this.carMakers = carMakers;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = SharedHelpers.inflate(parent, R.layout.item_car_maker, parent, false);
        return new CarMakerListAdapter.ViewHolderData(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CarMakerListAdapter.ViewHolderData viewHolder = (CarMakerListAdapter.ViewHolderData)holder;
        final CarMaker carMaker = (CarMaker)this.carMakers.get(position);
        // A new listener is made on every bind so it carries the current position and maker,
        // replacing whatever a recycled holder had.
        viewHolder.itemContainer.setOnClickListener(new CarMakerClickListener(this, position, carMaker));
        TranslationUtils.setTranslatedText("other", "Other", viewHolder.otherLabel);
        // the last entry is the "other" maker option
        if (position == this.carMakers.size() - 1) {
            // INVISIBLE rather than GONE keeps the image's space in the layout while the Other
            // label shows.
            viewHolder.otherLayout.setVisibility(View.VISIBLE);
            viewHolder.colorImage.setVisibility(View.INVISIBLE);
        } else {
            String imageURL = carMaker.attributes.imageUri;
            viewHolder.colorImage.setVisibility(View.VISIBLE);
            // The null test comes first so the later calls never see null. The text "null" in any
            // case, an empty value, or any URL containing default-image.png all fall back to one
            // fixed default image URL.
            if (imageURL == null || imageURL.equalsIgnoreCase("null") || imageURL.isEmpty() || imageURL.toLowerCase().contains("default-image.png")) {
                imageURL = "https://cdn.storefront.example/system/default-image.png";
            }

            ((RequestBuilder)((RequestBuilder)Glide.with(this.context).load(imageURL).apply((new RequestOptions()).override(80, 80)).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(RequestOptions.centerCropTransform()).listener(new CarMakerImageListener()).into(viewHolder.colorImage);
            // Set on every non-last row so a holder recycled from the Other row does not keep
            // showing its label.
            viewHolder.otherLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // This count also bounds position in onBindViewHolder, so the last index is size minus
        // one: with five makers, position 4 is the Other tile.
        return this.carMakers.size();
    }

    /**
     * Declares no methods; it only types the listener passed in.
     */
    public interface CarMakerListener {
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.item_maker_constraint)
        public FloatingActionButton itemContainer;
        @BindView(R.id.other_layout)
        public LinearLayout otherLayout;
        @BindView(R.id.other_label)
        public TextView otherLabel;
        @BindView(R.id.color_image)
        public CircleImageView colorImage;

        public ViewHolderData(View itemView) {
            super(itemView);
            // ButterKnife.bind locates the generated
            // CarMakerListAdapter$ViewHolderData_ViewBinding and runs it to fill the annotated
            // fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
