/*
 * Dialog fragment for editing a customer car's plate number, maker and colour. The caller sets
 * car, colors, carMakers and listener before showing it. onCreateView binds views with
 * ButterKnife, fills them from car and wires four buttons. The colour and maker buttons open child
 * ColorDialog and CarMakerDialog instances whose callbacks write the choice straight into
 * car.attributes and refresh the preview. Apply stores the plate text and then works through the
 * EditCarDismissListener's activity: it closes the dialog, runs onPrimaryAction, hides the
 * keyboard and sends a JSON update. Cancel, cancelling and dismissing each call dismissDialog on
 * the listener.
 */
package com.ixravel.elvetro.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.durratchina.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import app.cart.ThemeColors;
import app.elvetro.cars.EditCarDismissListener;
import app.functions.SharedHelpers;
import translation.TranslationUtils;
import dialogs.DialogWindowUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EditCarDialog extends DialogFragment {

    @BindView(R.id.apply_changes)
    public TextView applyChanges;

    @BindView(R.id.cancel)
    public TextView cancel;

    @BindView(R.id.car_color_constraint)
    public FloatingActionButton carColorConstraint;

    @BindView(R.id.car_color_label)
    public TextView carColorLabel;

    @BindView(R.id.car_maker_label)
    public TextView carMakerLabel;
    public List<String> colors;
    /**
     * The open colour picker; its callbacks dismiss it through this field, so each click stores
     * the new instance here before showing it.
     */
    public ColorDialog colorDialog;

    @BindView(R.id.color_image_selected)
    public CircleImageView colorImageSelected;
    /**
     * Edited in place: picker choices are written to it at once, so they stay on this object even
     * when the user cancels.
     */
    public CustomerCar car;
    public List<CarMaker> carMakers;
    public CarMakerDialog makerDialog;

    @BindView(R.id.maker_color_constraint)
    public FloatingActionButton makerColorConstraint;

    @BindView(R.id.maker_image)
    public CircleImageView makerImage;

    @BindView(R.id.maker_other_text)
    public TextView makerOtherText;

    @BindView(R.id.plate_number_label)
    public TextView plateNumberLabel;

    @BindView(R.id.plate_number_text)
    public EditText plateNumberText;

    /**
     * This id comes from a different R class than the other bound views.
     */
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    /**
     * Every use casts it to EditCarDismissListener, so any other EditCarCallback throws
     * ClassCastException.
     */
    public EditCarCallback listener;

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Makes a missing dialog fail here, before the window feature is requested.
        Objects.requireNonNull(dialog);
        dialog.requestWindowFeature(1);
        View inflate = layoutInflater.inflate(R.layout.dialog_edit_car, viewGroup, false);
        // Must run before any bound field below is read; until then those fields are null.
        ButterKnife.bind(this, inflate);
        TranslationUtils.setTranslatedText("edit_vehicle", "Edit Vehicle", this.title);
        TranslationUtils.setTranslatedText("plate_number_optional", "Plate Number (Optional)", this.plateNumberLabel);
        TranslationUtils.setTranslatedText("maker", "Maker", this.carMakerLabel);
        TranslationUtils.setTranslatedText("color", "Color", this.carColorLabel);
        TranslationUtils.setTranslatedText("cancel", "CANCEL", this.cancel);
        TranslationUtils.setTranslatedText("apply_changes", "APPLY CHANGES", this.applyChanges);
        // A null or empty plate number leaves the field with its layout text.
        if (this.car.attributes.plateNumber != null && !this.car.attributes.plateNumber.isEmpty()) {
            this.plateNumberText.setText(this.car.attributes.plateNumber);
        }
        // No maker id means a typed-in maker: its name goes in the text view and the image is
        // hidden.
        if (this.car.attributes.carMakerId == null || this.car.attributes.carMakerId.isEmpty()) {
            this.makerImage.setVisibility(View.GONE);
            this.makerOtherText.setVisibility(View.VISIBLE);
            this.makerOtherText.setText(this.car.attributes.carMakerName);
        } else {
            this.makerImage.setVisibility(View.VISIBLE);
            this.makerOtherText.setVisibility(View.GONE);
            // imageUrl for maker
            String imageUrl = this.car.attributes.carMakerImageUri;
            // Falls back to the default image when the URI is null, the text "null" in any case,
            // empty, or already the default; for example "NULL" gives the default URL.
            if (imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty() || imageUrl.toLowerCase()
                    .contains("default-image.png")) {
                imageUrl = "https://cdn.assets.example/system/default-image.png";
            }
            // Loads the maker logo at 80 by 80 pixels, centre-cropped, with memory and disk
            // caching.
            Glide.with(this).load(imageUrl).apply(new RequestOptions().override(80, 80)).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerCropTransform()).listener(new ImageLoadListener()).into(this.makerImage);
        }
        // Strips every '#' and adds one back, so "#1E90FF" and "1E90FF" both become "#1E90FF";
        // color must not be null.
        this.colorImageSelected.setImageDrawable(ThemeColors.createColorDrawable("#" + this.car.attributes.color.replace("#", "")));
        this.carColorConstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorDialog.ColorSelectListener pendingInterface = new ColorDialog.ColorSelectListener() {

                    @Override
                    public void onClose() {
                        // Closing the picker only dismisses it; the car keeps its current colour.
                        EditCarDialog.this.colorDialog.dismiss();
                    }

                    @Override
                    public void onColorSelected(String color) {
                        EditCarDialog.this.colorDialog.dismiss();
                        // The new colour goes into car at once and reaches the server only on
                        // apply.
                        EditCarDialog.this.car.attributes.color = color;
                        EditCarDialog.this.colorImageSelected.setVisibility(View.VISIBLE);
                        EditCarDialog.this.colorImageSelected.setImageDrawable(ThemeColors.createColorDrawable("#" + color.replace("#", "")));
                    }
                };
                EditCarDialog editCarDialog = EditCarDialog.this;
                List<String> list = editCarDialog.colors;
                // A fresh picker per click, shown on the child fragment manager so it belongs to
                // this dialog.
                ColorDialog colorDialog = new ColorDialog();
                colorDialog.colors = list;
                colorDialog.listener = pendingInterface;
                editCarDialog.colorDialog = colorDialog;
                EditCarDialog.this.colorDialog.setCancelable(true);
                EditCarDialog editCarDialog2 = EditCarDialog.this;
                editCarDialog2.colorDialog.show(editCarDialog2.getChildFragmentManager(), ColorDialog.class.toString());
            }
        });

        this.makerColorConstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarMakerDialog.CarMakerSelectListener pendingInterface = new CarMakerDialog.CarMakerSelectListener() {

                    @Override
                    public void onCarMakerSelected(CarMaker car, String name) {
                        EditCarDialog.this.makerDialog.dismiss();
                        // A null name means a listed maker was picked; here the parameter car is
                        // the CarMaker, not this dialog's car.
                        if (name == null) {
                            String imageUrl = car.attributes.imageUri;
                            EditCarDialog.this.makerImage.setVisibility(View.VISIBLE);
                            EditCarDialog.this.makerOtherText.setVisibility(View.GONE);
                            if (imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty()
                                    || imageUrl.toLowerCase().contains("default-image.png")) {
                                imageUrl = "https://cdn.assets.example/system/default-image.png";
                            }
                            Glide.with(EditCarDialog.this).load(imageUrl)
                                    .apply(new RequestOptions().override(80, 80)).skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(RequestOptions.centerCropTransform()).listener(new CarMakerImageLoadListener())
                                    .into(EditCarDialog.this.makerImage);
                            // Setting the id and clearing the name makes apply send car-maker-id
                            // only.
                            EditCarDialog.this.car.attributes.carMakerId = car.id;
                            EditCarDialog.this.car.attributes.carMakerName = null;
                        } else {
                            EditCarDialog.this.makerImage.setVisibility(View.GONE);
                            EditCarDialog.this.makerOtherText.setVisibility(View.VISIBLE);
                            // The reverse for a typed name: the id is cleared, so apply sends
                            // car-maker-name.
                            EditCarDialog.this.car.attributes.carMakerId = null;
                            EditCarDialog.this.car.attributes.carMakerName = name;
                            EditCarDialog.this.makerOtherText.setText(name);
                        }
                    }

                    @Override
                    public void onClose() {
                        EditCarDialog.this.makerDialog.dismiss();
                    }
                };
                EditCarDialog editCarDialog = EditCarDialog.this;
                List<CarMaker> list = editCarDialog.carMakers;
                // Same pattern as the colour picker: a new dialog per click, stored in makerDialog
                // before it is shown.
                CarMakerDialog createInstance = new CarMakerDialog();
                createInstance.carMakers = list;
                createInstance.listener = pendingInterface;
                editCarDialog.makerDialog = createInstance;

                EditCarDialog.this.makerDialog.setCancelable(true);
                EditCarDialog editCarDialog2 = EditCarDialog.this;
                editCarDialog2.makerDialog.show(editCarDialog2.getChildFragmentManager(), CarMakerDialog.class.toString());
            }
        });

        // Cancel only reports to the listener; the car's edited attributes are not reverted.
        this.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditCarDismissListener) EditCarDialog.this.listener).dismissDialog();
            }
        });

        this.applyChanges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input clears the plate, so it is left out of the
                // request; other input is stored untrimmed, so " AB 12 " keeps its spaces.
                if (EditCarDialog.this.plateNumberText.getText().toString().trim().isEmpty()) {
                    EditCarDialog.this.car.attributes.plateNumber = null;
                } else {
                    EditCarDialog.this.car.attributes.plateNumber = EditCarDialog.this.plateNumberText.getText()
                            .toString();
                }
                EditCarDismissListener pendingInterface = (EditCarDismissListener) EditCarDialog.this.listener;
                CustomerCar car = EditCarDialog.this.car;
                // The edit dialog is dismissed, onPrimaryAction runs and the keyboard is hidden
                // before the request body is built and sent.
                pendingInterface.activity.editCarDialog.dismiss();
                pendingInterface.activity.onPrimaryAction();
                BaseActivity.hideKeyboard(pendingInterface.activity);
                // Body example: color "#1E90FF", carMakerId "12" and a null plate give
                // {"color":"#1E90FF","car-maker-id":12}; a maker id wins over a maker name.
                JsonObject instanceMaker = new JsonObject();
                instanceMaker.addProperty("color", car.attributes.color);
                if (car.attributes.carMakerId != null && !car.attributes.carMakerId.isEmpty()) {
                    // The id is sent as a number; a non-numeric id throws NumberFormatException
                    // here.
                    instanceMaker.addProperty("car-maker-id", Integer.valueOf(Integer.parseInt(car.attributes.carMakerId)));
                } else if (car.attributes.carMakerName != null) {
                    instanceMaker.addProperty("car-maker-name", car.attributes.carMakerName);
                }
                if (car.attributes.plateNumber != null) {
                    instanceMaker.addProperty("plate-number", car.attributes.plateNumber);
                }
                // The car id and index come from the listener, while the body comes from this
                // dialog's car.
                pendingInterface.activity.presenter.updateCar(pendingInterface.car.id, instanceMaker, pendingInterface.index);
            }
        });
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Same window setup as the picker dialogs: transparent background and a status bar colour
        // of 0 from the unfilled TypedValue.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DialogWindowUtils.setWindowLayout(dialog, -1, -2).setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setSoftInputMode(32);
            TypedValue typedValue = new TypedValue();
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onCancel(@NotNull final DialogInterface dialogInterface) {
        ((EditCarDismissListener) this.listener).dismissDialog();
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        // Every dismissal of this dialog reaches the listener's dismissDialog, after the base
        // class has handled it.
        super.onDismiss(dialogInterface);
        ((EditCarDismissListener) this.listener).dismissDialog();
    }

    /**
     * Only EditCarDismissListener implementations work with this dialog, since every call site
     * casts to that class.
     */
    public static interface EditCarCallback {
        void dismissDialog();
    }

    @Override
    public final void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
