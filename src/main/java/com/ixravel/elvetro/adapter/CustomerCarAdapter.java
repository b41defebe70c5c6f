/*
 * Shows the customer's saved cars and switches between a selection view and an edit view. Each row
 * names the car by plate number or maker name, shows either the maker's image or its name, and
 * draws a color swatch. The editMode and selectedCarId fields decide the rest of the row at bind
 * time, so after changing either, the caller must notify the adapter for rows to redraw. Clicks
 * create CarClickListener, EditVehicleClickListener or CarEditClickListener objects holding this
 * adapter, the car and its position.
 */
package com.ixravel.elvetro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import de.hdodenhof.circleimageview.CircleImageView;

import listclicks.CarClickListener;

import translation.TranslationUtils;

import app.cart.ThemeColors;
import app.functions.SharedHelpers;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public final class CustomerCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, rows show edit and delete controls and hide the selection marker; it defaults to
     * false.
     */
    public boolean editMode;
    /**
     * A row is outlined as selected only when its car id equals this value.
     */
    public String selectedCarId = "";
    public List<CustomerCar> cars;
    public Context context;
    public CustomerCarAdapter.CustomerCarListener listener;

    public CustomerCarAdapter(Context context, List<CustomerCar> cars, CustomerCarAdapter.CustomerCarListener listener) {
        this.cars = cars;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = SharedHelpers.inflate(parent, R.layout.item_cars, parent, false);
        return new CustomerCarAdapter.ViewHolderData(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CustomerCarAdapter.ViewHolderData viewHolder = (CustomerCarAdapter.ViewHolderData)holder;
        final CustomerCar customerCar = (CustomerCar)this.cars.get(position);
        TranslationUtils.setTranslatedText("color", "Color", viewHolder.carColorLabel);
        TranslationUtils.setTranslatedText("maker", "Maker", viewHolder.itemCarMakerLabel);
        // The plate number wins when it is present: a car with plate "ABC 123" shows that, while a
        // car with a null or empty plate shows its maker name.
        String carName = "";
        if (customerCar.attributes.plateNumber != null && !customerCar.attributes.plateNumber.isEmpty()) {
            carName = customerCar.attributes.plateNumber;
        } else {
            carName = customerCar.attributes.carMakerName;
        }
        // With a maker id, the row loads the maker's image; without one, it shows the maker name
        // as text instead.
        if(customerCar.attributes.carMakerId!=null && !customerCar.attributes.carMakerId.isEmpty()){
            viewHolder.makerImage.setVisibility(View.VISIBLE);
            viewHolder.makerOtherText.setVisibility(View.GONE);
            String imageURL = customerCar.attributes.carMakerImageUri;
            // A null value, the text "null" in any case, an empty value, or a URL containing
            // default-image.png all switch to the fixed default image.
            if (imageURL == null || imageURL.equalsIgnoreCase("null") || imageURL.isEmpty() || imageURL.toLowerCase().contains("default-image.png")) {
                imageURL = "https://cdn.storefront.example/system/default-image.png";
            }

            // The same 80 by 80, full disk cache, center-crop request as the maker list, loaded
            // into the circular maker image.
            Glide.with(this.context).load(imageURL).apply((new RequestOptions()).override(80, 80)).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerCropTransform()).listener(new CustomerCarImageListener()).into(viewHolder.makerImage);
        }else{
            viewHolder.makerImage.setVisibility(View.GONE);
            viewHolder.makerOtherText.setVisibility(View.VISIBLE);
            viewHolder.makerOtherText.setText(customerCar.attributes.carMakerName);
        }

        // Normalizes the color to a single leading #: "#00AA00" stays "#00AA00" and "00AA00"
        // becomes "#00AA00".
        viewHolder.colorImage.setImageDrawable(ThemeColors.createColorDrawable("#" + customerCar.attributes.color.replace("#", "")));
        viewHolder.itemCarName.setText(carName);
        // Set on every bind in both modes, so the row always responds with the current car and
        // position.
        viewHolder.mainConstraint.setOnClickListener(new CarClickListener(this, customerCar, position, 0));
        // Each branch sets the stroke, the marker and the editable layout, so a recycled holder
        // never keeps the other mode's look.
        if (this.editMode) {
            viewHolder.mainLayout.setStrokeWidth(0);
            viewHolder.editableLayout.setVisibility(View.VISIBLE);
            viewHolder.itemCarSelected.setVisibility(View.GONE);
            // Editing goes to EditVehicleClickListener, which opens the edit dialog; deleting goes
            // to CarEditClickListener.
            viewHolder.editVehicleConstraint.setOnClickListener(new EditVehicleClickListener(this, customerCar, position));
            viewHolder.deleteVehicleConstraint.setOnClickListener(new CarEditClickListener(this, customerCar, position));
        } else {
            if (customerCar.id.equals(this.selectedCarId)) {
                // setStrokeWidth takes pixels, so the selected card gets a 2 pixel outline and
                // every other card gets none.
                viewHolder.mainLayout.setStrokeWidth(2);
                viewHolder.itemCarSelected.setImageResource(R.drawable.language_selected);
            } else {
                viewHolder.itemCarSelected.setImageResource(R.drawable.ic_rectangle_47);
                viewHolder.mainLayout.setStrokeWidth(0);
            }

            // The marker shows for every car in selection mode, and its drawable tells selected
            // from unselected.
            viewHolder.itemCarSelected.setVisibility(View.VISIBLE);
            viewHolder.editableLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return this.cars.size();
    }

    /**
     * Has no methods. EditVehicleClickListener casts it to ElvetroActivity.
     */
    public interface CustomerCarListener {
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.item_car_selected)
        public ImageView itemCarSelected;
        @BindView(R.id.item_car_name)
        public TextView itemCarName;
        @BindView(R.id.main_layout)
        public MaterialCardView mainLayout;
        @BindView(R.id.main_constraint)
        public ConstraintLayout mainConstraint;
        @BindView(R.id.car_color_label)
        public TextView carColorLabel;
        @BindView(R.id.item_car_maker_label)
        public TextView itemCarMakerLabel;
        @BindView(R.id.color_image)
        public CircleImageView colorImage;
        @BindView(R.id.maker_image)
        public CircleImageView makerImage;
        @BindView(R.id.maker_other_text)
        public TextView makerOtherText;
        @BindView(R.id.editable_layout)
        public LinearLayout editableLayout;
        @BindView(R.id.edit_vehicle)
        public ImageView editVehicle;
        @BindView(R.id.delete_vehicle)
        public ImageView deleteVehicle;
        @BindView(R.id.edit_vehicle_constraint)
        public ConstraintLayout editVehicleConstraint;
        @BindView(R.id.delete_vehicle_constraint)
        public ConstraintLayout deleteVehicleConstraint;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
