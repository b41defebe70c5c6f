/*
 * Shows supported countries as square cards in a RecyclerView and tracks one selected country.
 * Every row uses the single holder type, and onBindViewHolder hands each row to setupDataView,
 * which sizes the cell, marks it selected or not, loads its image and sets its name. A click on a
 * row stores that row's country in selectedCountry and rebinds all rows, so the check mark and
 * border move to the clicked card. Callers read the result through getSelectedCountry.
 */
package com.ixravel.country;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class CountriesAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference as passed in; row positions index straight into it.
     */
    private final List<SupportedCountry> countries;
    /**
     * Starts as the constructor value, which may be null, and is replaced only by row clicks.
     */
    private SupportedCountry selectedCountry;
    /**
     * Width and height in pixels, applied to every cell's container so that all cells are square
     * and the same size.
     */
    private final int size;

    public CountriesAdapterNew(int size, List<SupportedCountry> supportedCountries,
                               SupportedCountry selectedCountry) {
        countries = supportedCountries;
        this.selectedCountry = selectedCountry;
        this.size = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(com.durratchina.android.R.layout.list_country, parent, false);
        return new ViewHolderData(inflate);
    }

    private void setupDataView(ViewHolderData holder, int position) {

        final Context context = holder.itemView.getContext();
        final SupportedCountry country = countries.get(position);

        holder.mainContainer.getLayoutParams().width = this.size;
        holder.mainContainer.getLayoutParams().height = this.size;

        // Without a selection, the country of this app is the selected one
        boolean isSelected = selectedCountry == null ? country.applicationId.equalsIgnoreCase(
                "com.durratchina.android") : country.applicationId.equalsIgnoreCase(
                selectedCountry.applicationId);

        // A selected card shows the check and a 2-pixel border, and an unselected one hides the
        // check with GONE and sets the border to 0. Both branches set both values, so a recycled
        // holder never keeps another row's state.
        if (isSelected) {
            holder.checkImage.setVisibility(View.VISIBLE);
            holder.cardContainer.setStrokeWidth(2);
        } else {
            holder.checkImage.setVisibility(View.GONE);
            holder.cardContainer.setStrokeWidth(0);
        }


        // The listener captures this row's country. notifyDataSetChanged rebinds every row because
        // the previously selected row, wherever it is, must lose its mark. Example: with rows A, B
        // and C and A selected, clicking C sets selectedCountry to C, and the rebind clears A and
        // marks C.
        holder.mainContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCountry = country;
                notifyDataSetChanged();
            }
        });

        // An empty imageUrl shows a bundled drawable and makes no request. imageUrl is expected to
        // be non-null here.
        if (country.imageUrl.isEmpty()) {
            holder.countryImage.setImageResource(com.durratchina.android.R.drawable.ic_launcher_labeeb);
        } else {
            // Both listener callbacks return false, so Glide still does its normal handling and
            // puts the loaded image or the failure result into countryImage itself.
            Glide
                    .with(context)
                    .load(country.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerCropTransform())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e,
                                                    Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.countryImage);
        }

        holder.countryName.setText(country.applicationName);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Returns null when no country was passed in and no row has been clicked.
     */
    public SupportedCountry getSelectedCountry() {
        return selectedCountry;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderData.
        setupDataView((ViewHolderData) holder, position);
    }

    /**
     * The fields are public so the generated binding class can assign them. bind in the
     * constructor fills them once for each inflated row.
     */
    public static class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(com.durratchina.android.R.id.mainContainer)
        public ConstraintLayout mainContainer;
        @BindView(com.durratchina.android.R.id.cardContainer)
        public MaterialCardView cardContainer;
        @BindView(com.durratchina.android.R.id.countryImage)
        public ImageView countryImage;
        @BindView(com.durratchina.android.R.id.countryName)
        public TextView countryName;
        @BindView(com.durratchina.android.R.id.checkImage)
        public ImageView checkImage;

        public ViewHolderData(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
