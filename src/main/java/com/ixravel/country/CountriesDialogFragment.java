/*
 * Full-screen dialog that lets the user pick a country from the cached supported list and hands
 * the choice back through OnAction. onCreateView inflates the layout and binds the views. It then
 * builds the list and button handlers in setupViews, and setupTranslations sets the texts. Both of
 * these use the bound fields, so binding must come first. Confirm passes the adapter's current
 * selection to onConfirm and the close area calls onClose; when a listener is set, the dialog
 * leaves dismissing itself to that listener.
 */
package com.ixravel.country;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.cart.AppCache;

import app.ui2.BaseDialogFragment;

public class CountriesDialogFragment extends BaseDialogFragment {

    @BindView(R.id.card)
    public ConstraintLayout card;
    @BindView(R.id.left_layout)
    public LinearLayout leftLayout;
    @BindView(R.id.left_label)
    public TextView leftLabel;
    /**
     * The title id comes from another library's R class, so the dialog layout must contain a view
     * with that id.
     */
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.confirm)
    public MaterialButton confirm;
    @BindView(R.id.countries)
    public RecyclerView countries;

    private OnAction onAction;
    /**
     * This is the cell edge handed to the adapter. It stays 0 when the fragment was not built
     * through newInstance.
     */
    private int size;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Passing -1 for both sizes means MATCH_PARENT, and a ColorDrawable of 0 is fully
            // transparent, so the window fills the screen with no background of its own.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));


            // baseColor is not resolved from the theme, so its data keeps the default 0 and the
            // status bar colour set below is 0.
            TypedValue baseColor = new TypedValue();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(baseColor.data);
        }
    }

    public void setupTranslations() {

        // Each text falls back to its English default when the cache has no translation for the
        // key.
        title.setText(AppCache.getInstance().getTranslationOrDefault("restaurant_caps", "RESTAURANT"));

        leftLabel.setText(AppCache.getInstance().getTranslationOrDefault("close", "Close"));
        confirm.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps",
                "CONFIRM"));
    }


    /**
     * onAction and size live only in fields, not in arguments: a dialog that the system recreates
     * has no onAction, and its buttons only close it.
     */
    public static CountriesDialogFragment newInstance(OnAction onAction, int size) {
        CountriesDialogFragment countriesDialogFragment = new CountriesDialogFragment();
        countriesDialogFragment.onAction = onAction;
        countriesDialogFragment.size = size;
        return countriesDialogFragment;
    }

    private CountriesAdapterNew countriesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_country_selector, container, false);
        ButterKnife.bind(this, view);

        setupViews();
        setupTranslations();


        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setupViews() {

        AppCache.loadSupportedCountries(getActivity());
        List<SupportedCountry> supportedCountries = AppCache.loadSupportedCountries(getActivity());

        // The country saved in the cache preselects the list. When it is null, the adapter falls
        // back to its own default match.
        SupportedCountry supportedCountry = AppCache.getInstance().getCountry();


        // The adapter is created only once, so the selection survives view re-creation while this
        // instance is alive; each new list view gets it.
        if (countriesAdapter == null) {
            countriesAdapter = new CountriesAdapterNew(size, supportedCountries, supportedCountry);
        }
        countries.setAdapter(countriesAdapter);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm only closes the dialog and drops the selection. With
                // a listener, the dialog stays open until the listener dismisses it.
                if (onAction != null) onAction.onConfirm(countriesAdapter.getSelectedCountry()); else dismiss();
            }
        });


        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAction != null) onAction.onClose(); else dismiss();
            }
        });
    }

    public interface OnAction {

        void onConfirm(SupportedCountry selectedCountry);

        void onClose();
    }
}
