/*
 * Lets the user pick one of a customer's saved cars, or add a car from a maker, a colour and an
 * optional plate, with a CarPresenter that loads data and reports back through the CarView methods
 * here. onCreate starts the presenter and requests colours, makers and, only when a customer
 * exists, saved cars. The callbacks change the shared cars list in place and then notify
 * carAdapter. Form picks land in selectedColor, selectedMakerId and otherMakerName, which
 * updateAddButton checks after each change and onCarPosted resets. Confirm stores the chosen car
 * in AppCache and finishes with RESULT_OK.
 */
package com.ixravel.elvetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.elvetro.adapter.CustomerCarAdapter;
import com.ixravel.elvetro.dialog.CarMakerDialog;
import com.ixravel.elvetro.dialog.ColorDialog;
import com.ixravel.elvetro.dialog.EditCarDialog;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import de.hdodenhof.circleimageview.CircleImageView;

import listeners.CloseClickListener;
import app.ui.listeners.DismissClickListener;
import app.ui.listeners.LeftLayoutClickListener;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.ThemeColors;

import app.elvetro.cars.CarPresenter;
import app.elvetro.cars.CarPresenterImpl;
import app.elvetro.cars.CarView;

import dialogs.deletecar.DeleteCarDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for choosing a saved car for elvetro pickup, or adding a new one built from maker,
 * colour and plate.
 */
public class ElvetroActivity extends BaseActivity implements CarView, CustomerCarAdapter.CustomerCarListener {

    @BindView(com.durratchina.android.R.id.car_color_icon)
    public ImageView carColorIcon;
    @BindView(com.durratchina.android.R.id.maker_color_icon)
    public ImageView makerColorIcon;
    @BindView(com.durratchina.android.R.id.maker_image)
    public CircleImageView makerImage;
    @BindView(com.durratchina.android.R.id.color_image_selected)
    public CircleImageView colorImageSelected;
    @BindView(com.durratchina.android.R.id.add_new_car)
    public MaterialButton addNewCar;
    @BindView(com.durratchina.android.R.id.footer)
    public CardView footer;
    @BindView(com.durratchina.android.R.id.plate_number_label)
    public TextView plateNumberLabel;
    @BindView(com.durratchina.android.R.id.car_layout)
    public CardView carLayout;
    @BindView(com.durratchina.android.R.id.car_maker_label)
    public TextView carMakerLabel;
    @BindView(com.durratchina.android.R.id.car_color_label)
    public TextView carColorLabel;
    @BindView(com.durratchina.android.R.id.plate_number_text)
    public EditText plateNumberText;
    @BindView(com.durratchina.android.R.id.maker_other_text)
    public TextView makeOtherText;
    @BindView(com.durratchina.android.R.id.back)
    public MaterialButton back;
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(com.durratchina.android.R.id.confirm)
    public MaterialButton confirm;
    @BindView(com.durratchina.android.R.id.cars_list)
    public RecyclerView carsList;
    @BindView(com.durratchina.android.R.id.empty)
    public LinearLayout empty;
    @BindView(com.durratchina.android.R.id.empty_car_text)
    public TextView emptyCarText;
    @BindView(com.durratchina.android.R.id.empty_car_text_desc)
    public TextView emptyCartTextDesc;
    @BindView(com.durratchina.android.R.id.action)
    public MaterialButton action;
    @BindView(com.durratchina.android.R.id.car_color_constraint)
    public FloatingActionButton carColorConstraint;
    @BindView(com.durratchina.android.R.id.maker_color_constraint)
    public FloatingActionButton makerColorLayout;

    /**
     * Registered in onCreate. A RESULT_OK from the launched activity replays a click on addNewCar,
     * which runs the handler that setupViews attached to it.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * The maker picker keeps otherMakerName and selectedMakerId mutually exclusive: choosing one
     * clears the other.
     */
    public String otherMakerName;
    /**
     * Holds the colour string as chosen in ColorDialog, with or without a leading '#'. It is null
     * until a colour is picked and again after a car is posted.
     */
    public String selectedColor;
    public String selectedMakerId;

    public CarMakerDialog makerDialog;
    public ColorDialog colorDialog;

    /**
     * Created in onCreate and may be replaced later by onData.
     */
    public CarPresenter presenter;

    public boolean loading;
    public CustomerCarAdapter carAdapter;
    public DeleteCarDialogFragment pendingCallback;
    public EditCarDialog editCarDialog;
    /**
     * Raw list of CustomerCar items, read back with casts. The same object is given to
     * CustomerCarAdapter, and each callback that changes it does so in place before notifying the
     * adapter.
     */
    public ArrayList cars = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.durratchina.android.R.layout.activity_elvetro);
        ButterKnife.bind(this);
        presenter = new CarPresenterImpl(this);
        presenter.start();
        // Colours and makers are requested right away, so getCarColors2 and getCarMakers2 may
        // already hold data when a picker is opened.
        presenter.loadCarColors(false);
        presenter.loadCarMakers(false);
        // Saved cars exist only for a customer. Without one, the list stays empty and confirm does
        // nothing.
        if (AppPreferences.instance.hasCustomer()) {
            showProgress();
            presenter.loadCustomerCars();
        }

        // registerForActivityResult has to run before the activity is started, which is why it
        // sits in onCreate.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            addNewCar.performClick();
                        }
                    }
                });
    }

    @Override
    public void setupTranslations() {

        action.setText(AppCache.getInstance().getTranslationOrDefault("edit", "EDIT").toUpperCase());
        plateNumberLabel.setText(AppCache.getInstance().getTranslationOrDefault("plate_number_optional",
                "Plate Number (Optional)"));
        carMakerLabel.setText(AppCache.getInstance().getTranslationOrDefault("maker",
                "Maker"));
        carColorLabel.setText(AppCache.getInstance().getTranslationOrDefault("color",
                "Color"));
        addNewCar.setText(AppCache.getInstance()
                .getTranslationOrDefault("add_this_as_a_new_car", "ADD THIS AS A NEW CAR")
                .toUpperCase());
        confirm.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM")
                .toUpperCase());

        title.setText(AppCache.getInstance().getTranslationOrDefault("choose_car",
                "CHOOSE CAR"));
        emptyCarText.setText(AppCache.getInstance().getTranslationOrDefault("no_cars_registered_yet",
                "No cars registered yet"));
        emptyCartTextDesc.setText(AppCache.getInstance().getTranslationOrDefault("add_a_car_message",
                "Add a car by filling up the details of your vehicle above this message"));
    }

    public static void updateAddButton(ElvetroActivity activity) {
        // Add is enabled only when a colour is set and a maker is set, either by id or by a typed
        // name. Example: selectedColor "ff0000" with otherMakerName "Custom" enables it; the same
        // colour with both maker fields null disables it.
        boolean b = (activity.selectedColor != null) && (activity.selectedMakerId != null || activity.otherMakerName != null);
        activity.addNewCar.setEnabled(b);
    }

    public void showColorPicker() {
        try {
            // When no colours are cached yet, a load is requested with true instead of opening an
            // empty dialog, and onCarColorsLoaded then calls this method again.
            if (presenter.getCarColors2().isEmpty()) {
                showProgress();
                presenter.loadCarColors(true);
            } else {
                List<String> carColors = presenter.getCarColors2();
                ColorDialog.ColorSelectListener listener = new ColorDialog.ColorSelectListener() {
                    @Override
                    public void onColorSelected(String color) {
                        colorDialog.dismiss();
                        selectedColor = color;
                        carColorIcon.setVisibility(View.GONE);
                        colorImageSelected.setVisibility(View.VISIBLE);
                        // The colour is normalised to exactly one leading '#': both "ff0000" and
                        // "#ff0000" become "#ff0000" before the drawable is made.
                        colorImageSelected.setImageDrawable(ThemeColors.createColorDrawable(
                                "#" + color.replace("#", ""
                                )));
                        updateAddButton(ElvetroActivity.this);
                    }

                    @Override
                    public void onClose() {
                        colorDialog.dismiss();
                    }
                };
                ColorDialog dialog = new ColorDialog();
                dialog.colors = carColors;
                dialog.listener = listener;
                // The dialog is kept in colorDialog because the listener dismisses it through that
                // field.
                colorDialog = dialog;
                dialog.setCancelable(true);
                colorDialog.show(getSupportFragmentManager(), ColorDialog.class.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMakerPicker() {
        List<CarMaker> carMakers = presenter.getCarMakers2();
        try {
            if (carMakers.isEmpty()) {
                showProgress();
                presenter.loadCarMakers(true);
            } else {
                List<CarMaker> makers = presenter.getCarMakers2();
                CarMakerDialog.CarMakerSelectListener listener = new CarMakerDialog.CarMakerSelectListener() {
                    @Override
                    public void onCarMakerSelected(CarMaker market,
                                                   String otherMaker) {
                        makerDialog.dismiss();
                        makerColorIcon.setVisibility(View.GONE);
                        // A null otherMaker means a listed maker was picked. Otherwise the text is
                        // a name typed for a maker that is not in the list.
                        if (otherMaker == null) {
                            String avatar = market.attributes.imageUri;
                            makerImage.setVisibility(View.VISIBLE);
                            makeOtherText.setVisibility(View.GONE);
                            // A missing avatar, the text "null", an empty string or a
                            // default-image path all switch to one fixed default image URL.
                            if (avatar == null ||
                                    avatar.equalsIgnoreCase("null") ||
                                    avatar.isEmpty() ||
                                    avatar.toLowerCase().contains(
                                            "default-image.png")) {
                                avatar = "https://cdn.example/system/default-image.png";
                            }
                            Glide
                                    .with(ElvetroActivity.this)
                                    .load(avatar)
                                    .apply(new RequestOptions().override(80, 80))
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(RequestOptions.centerCropTransform())
                                    .listener(new MakerImageListener())
                                    .into(makerImage);
                            selectedMakerId = market.id;
                            otherMakerName = null;
                        } else {
                            makerImage.setVisibility(View.GONE);
                            makeOtherText.setVisibility(View.VISIBLE);

                            otherMakerName = otherMaker;
                            selectedMakerId = null;
                            makeOtherText.setText(otherMaker);
                        }
                        updateAddButton(ElvetroActivity.this);
                    }

                    @Override
                    public void onClose() {
                        makerDialog.dismiss();
                    }
                };
                CarMakerDialog dialog = new CarMakerDialog();
                dialog.carMakers = makers;
                dialog.listener = listener;
                makerDialog = dialog;
                dialog.setCancelable(true);
                makerDialog.show(getSupportFragmentManager(), CarMakerDialog.class.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onData(CarPresenter presenter) {
        // Lets the presenter swap in the instance that later callbacks and pickers use.
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCarPosted(CustomerCar car) {
        // After a save, the form is reset. The colour and both maker fields go back to null, the
        // icons return and the previews are cleared, so updateAddButton disables add until new
        // picks are made.
        otherMakerName = null;
        selectedColor = null;
        empty.setVisibility(View.GONE);

        carColorIcon.setVisibility(View.VISIBLE);
        makerColorIcon.setVisibility(View.VISIBLE);

        makeOtherText.setText("");
        makeOtherText.setVisibility(View.GONE);
        makerImage.setImageResource(android.R.color.transparent);
        colorImageSelected.setImageResource(android.R.color.transparent);

        selectedMakerId = null;
        plateNumberText.setText("");
        plateNumberText.clearFocus();
        updateAddButton(this);

        hideProgress();
        // The new car goes in at index 0 so it is listed first. carAdapter is only created in
        // setupViews, so setupViews must have run before any presenter callback arrives.
        cars.add(0, car);

        // With at least one car present, the action button is usable again.
        action.setEnabled(true);
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCarUpdated(CustomerCar car, int position) {
        hideProgress();
        CustomerCar elvetroCar = AppCache.getInstance().getElvetroCar();
        // If the edited car is the one cached for elvetro, the cache is replaced as well so it
        // does not keep stale data.
        if (elvetroCar != null && elvetroCar.id.equals(car.id)) {
            AppCache.getInstance().setElvetroCar(car);
        }
        // position must be the car's current index in cars; its entry is replaced in place.
        cars.set(position, car);
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCarDeleted(int position) {
        hideProgress();
        // The selection check reads the car before it is removed, because removal shifts later
        // indexes. If that car was selected, the adapter's id becomes "" and confirm is disabled,
        // so confirm cannot finish with a deleted car. selectedCarId must be non-null here.
        if (carAdapter.selectedCarId.equals(((CustomerCar) cars.get(position)).id)) {
            carAdapter.selectedCarId = "";
            confirm.setEnabled(false);
        }
        cars.remove(position);
        // Deleting the last car runs the action button's handler once more, then disables the
        // button and shows the empty state.
        if (cars.isEmpty()) {
            action.performClick();
            action.setEnabled(false);
            empty.setVisibility(View.VISIBLE);
        }
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCarColorsLoaded() {
        hideProgress();
        // Opens the colour picker again now that the colour list is loaded.
        showColorPicker();
    }

    @Override
    public void onCarMakersLoaded() {
        hideProgress();
        showMakerPicker();
    }

    @Override
    public void showError(String message) {
        hideProgress();
        onMessage("", message);
    }

    @Override
    public void showCustomerCars(List<CustomerCar> customerCars) {
        hideProgress();
        // The list is refilled in place rather than reassigned, so cars stays the object passed to
        // CustomerCarAdapter. Example: 0 cars disables action and shows the empty view; 2 cars
        // enables action and hides it.
        cars.clear();
        cars.addAll(customerCars);
        if (customerCars.size() > 0) {
            action.setEnabled(true);
            empty.setVisibility(View.GONE);
        } else {
            action.setEnabled(false);
            empty.setVisibility(View.VISIBLE);
        }
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new LeftLayoutClickListener(this, 3));
        carColorConstraint.setOnClickListener(new CloseClickListener(this, 4));
        makerColorLayout.setOnClickListener(new DismissClickListener(this, 3));
        // The adapter is built once, so a second setupViews call reuses it with the same cars
        // list.
        if (carAdapter == null) {
            carAdapter = new CustomerCarAdapter(this, cars, this);
        }

        addNewCar.setOnClickListener(new com.nguyenhoanglam.imagepicker.ui.imagepicker.e(this, 5));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppPreferences.instance.hasCustomer()) {
                    return;
                }
                // Looks for the car whose id matches the adapter's selection. With no match, for
                // example after a delete cleared the id to "", nothing is stored and the activity
                // stays open.
                for (int i = 0; i < cars.size(); i++) {
                    if (((CustomerCar) cars.get(i)).id.equals(carAdapter.selectedCarId)) {
                        AppCache.getInstance().setElvetroCar((CustomerCar) cars.get(i));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            }
        });
        action.setOnClickListener(new com.nguyenhoanglam.imagepicker.ui.imagepicker.d_2(this, 7));
        carsList.setAdapter(carAdapter);
    }
}
