/*
 * Shows a borderless dialog telling the customer how long until the order is ready, with the order
 * type, branch address, a branch picture or icon, and a static Google map centred on a location.
 * The caller fills the public fields before the view is created, because onCreateView reads
 * orderType, location and minutes without null checks. The dialog reports back only through the
 * listener: confirm asks it to proceed, and cancel or dismiss tell it to enable proceeding again.
 * onStart then sizes the window to full width over a transparent background.
 */
package app.cyritix;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.Objects;

import app.cart.AppCache;
import app.cart.listeners.EnableProceedListener;
import app.functions.SharedHelpers;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CyriTixDialogFragment extends DialogFragment {
    /**
     * Every use casts this to EnableProceedListener, so the object assigned must implement that
     * interface.
     */
    public DismissListener listener;
    /**
     * Shown as the number, a space, then the translated "mins" word, so 25 is printed as "25 "
     * followed by that translation.
     */
    public int minutes;
    public OrderType orderType;
    /**
     * Centre of the static map, which must be set because its latitude and longitude are read
     * directly.
     */
    public LatLng location;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Loaded over the branch icon only for Elvetro, pickup and dine-in orders, and only when the
     * URL is neither null nor empty.
     */
    public String branchImageUrl;
    public String branchAddress;

    /**
     * Android cancels a dialog by then dismissing it, so a single cancel can reach enableProceed
     * from both this method and onDismiss.
     */
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {

        ((EnableProceedListener) listener).enableProceed();
    }

    /**
     * Told when the dialog is cancelled or dismissed, so the cart can proceed again.
     */
    public interface DismissListener {
        void enableProceed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Removing the title bar has to happen before the dialog's content is set, which is why it
        // is done here before the view is returned.
        Objects.requireNonNull(dialog).requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_dialog_promised_time, container, false);
        MaterialButton confirmButton = (MaterialButton) view.findViewById(R.id.confirm);
        TextView title = (TextView) view.findViewById(company.tap.gosellapi.R.id.title);
        ImageButton closeButton = (ImageButton) view.findViewById(R.id.buttonClose);
        ImageView homeIcon = (ImageView) view.findViewById(R.id.homeIcon);
        TextView labelReady = (TextView) view.findViewById(R.id.labelReady);
        TextView typeText = (TextView) view.findViewById(R.id.type);
        TextView mins = (TextView) view.findViewById(R.id.mins);
        TextView address = (TextView) view.findViewById(R.id.address);
        ImageView rectangleIcon = (ImageView) view.findViewById(R.id.rectangleIcon);
        ImageView staticMap = (ImageView) view.findViewById(R.id.staticMap);
        ImageView branchImage = (ImageView) view.findViewById(R.id.branchImage);
        MaterialButton btnChange = (MaterialButton) view.findViewById(R.id.btn_change);

        MaterialCardView card = view.findViewById(R.id.card);
        card.setBackgroundResource(R.color.page_background_color);

        mins.setText(minutes + " " + AppCache.getInstance().getTranslationOrDefault("mins", "mins"));
        btnChange.setText(AppCache.getInstance().getTranslation("change"));
        confirmButton.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM"));
        address.setText(branchAddress);
        // By default the branch picture is hidden and the icon shown, and the switch below swaps
        // them when a branch image URL is present.
        branchImage.setVisibility(View.GONE);
        homeIcon.setVisibility(View.VISIBLE);
        // The header first becomes Elvetro pickup or plain pickup, and the dine-in and delivery
        // cases below overwrite it.
        if (orderType.equals(OrderType.ELVETRO)) {
            typeText.setText(AppCache.getInstance().getTranslationOrDefault("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM"));
        } else {
            typeText.setText(AppCache.getInstance().getTranslationOrDefault("pickup_from_label", "PICKUP FROM"));
        }

        // Elvetro and pickup share one branch, and any order type not listed keeps the defaults
        // set above.
        switch (orderType) {
            case ELVETRO:
            case PICKUP:
                rectangleIcon.setVisibility(View.VISIBLE);
                labelReady.setText(AppCache.getInstance().getTranslationOrDefault("pickup_ready_label", "Your order will be ready in"));
                homeIcon.setImageResource(R.drawable.branch_icon);
                // When a URL is given, the picture replaces the icon and is cropped to fill, with
                // corners rounded by the category_icon_12dp dimension.
                if (branchImageUrl != null && !branchImageUrl.isEmpty()) {
                    homeIcon.setVisibility(View.GONE);
                    branchImage.setVisibility(View.VISIBLE);
                    Glide.with(requireActivity())
                            .load(branchImageUrl)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CenterCrop(),
                                    new RoundedCorners(requireActivity().getResources().getDimensionPixelSize(R.dimen.category_icon_12dp)))
                            .into(branchImage);
                }
                break;
            case DINE_IN:
                rectangleIcon.setVisibility(View.VISIBLE);
                labelReady.setText(AppCache.getInstance().getTranslationOrDefault("pickup_ready_label", "Your order will be ready in"));
                typeText.setText(AppCache.getInstance().getTranslationOrDefault("dining_at_caps", "DINING AT"));
                homeIcon.setImageResource(R.drawable.branch_icon);
                if (branchImageUrl != null && !branchImageUrl.isEmpty()) {
                    branchImage.setVisibility(View.VISIBLE);
                    homeIcon.setVisibility(View.GONE);
                    Glide.with(requireActivity())
                            .load(branchImageUrl)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CenterCrop(),
                                    new RoundedCorners(requireActivity().getResources().getDimensionPixelSize(R.dimen.category_icon_12dp)))
                            .into(branchImage);
                }
                break;
            // Delivery hides the rectangle, shows the home icon and never loads the branch
            // picture, even when a URL is set.
            case DELIVERY:
                rectangleIcon.setVisibility(View.GONE);
                labelReady.setText(AppCache.getInstance().getTranslationOrDefault("delivery_ready_label", "Your order will be delivered in"));
                typeText.setText(AppCache.getInstance().getTranslationOrDefault("deliver_to_caps", "DELIVER TO"));
                homeIcon.setImageResource(R.drawable.home_icon);
                break;
        }

        // The string resource holds the Maps key in Base64, and it is decoded into a String with
        // the platform default charset.
        String encodedString = getResources().getString(R.string.google_maps_api_key_encoded);
        byte[] data = Base64.decode(encodedString, Base64.DEFAULT);
        String googleMapKey = new String(data);
        // A location of 29.37, 47.98 centres the map there at zoom 15 and asks for a 400 by 400
        // image.
        String mapUri = "https://maps.googleapis.com/maps/api/staticmap?center=" + location.latitude + "," + location.longitude + "&zoom=15&size=400x400&key=" + googleMapKey;
        Glide.with(requireActivity())
                .load(mapUri)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop())
                .into(staticMap);
        closeButton.setOnClickListener(v -> dismiss());
        // The translated title is upper-cased using the default locale.
        title.setText(AppCache.getInstance().getTranslationOrDefault("promised_time_caps", "PROMISED TIME").toUpperCase());
        // Change just dismisses; confirm also goes on to checkout.
        confirmButton.setOnClickListener(v -> {
            dismiss();
            ((EnableProceedListener) listener).proceed();
        });
        btnChange.setOnClickListener(v -> {
            dismiss();

        });
        return view;


    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and in that case no
        // window styling is done.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // requireNonNull throws if the dialog has no window yet, so later calls on getWindow
            // can assume one exists.
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            // Transparent, so only the card drawn by the layout shows instead of the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // When the keyboard opens, the window pans instead of resizing.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TypedValue typedValue = new TypedValue();
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    /**
     * Runs on every dismissal, including the close, change and confirm buttons, and re-enables
     * proceeding each time.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ((EnableProceedListener) listener).enableProceed();

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
