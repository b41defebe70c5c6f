/*
 * Shows a full-screen dialog that lists menu items, with a message above them and yes/no buttons,
 * all built from an order-selection source. onCreateView inflates and binds the views, and
 * onViewCreated fills the message and item list from the source, then sets fonts and button
 * captions. onStart sizes the dialog window. The setup code and the yes handler share the source
 * field. A CartView supplies its unavailable message and handles removal; any other source
 * supplies its selected code and its own removal. Yes removes unavailable items through the source
 * and dismisses; no calls the host activity's secondary action and dismisses.
 */
package com.ixravel.cart.views;

import static android.util.TypedValue.COMPLEX_UNIT_SP;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.cart2.CartView;
import app.functions.SharedHelpers;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import androidx.core.content.ContextCompat;

import dialogs.DialogWindowUtils;
import fonts.FontUtils;
import app.order.presenter.OrderSelectionView;

import app.ui2.BaseDialogFragment;
import app.ui2.ScreenView;

import java.util.HashMap;

import app.cart.LanguageManager;
import app.cart.ThemeColors;

public class CartDialogFragment extends BaseDialogFragment implements ScreenView {

    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.menu_items_container)
    public LinearLayout menuItemsContainer;
    @BindView(R.id.no)
    public MaterialButton no;
    @BindView(R.id.yes)
    public MaterialButton yes;
    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;

    /**
     * Only newInstance sets this, and it lives in a plain field rather than the arguments Bundle.
     * A fragment that the system recreates therefore has a null source, so setupViews leaves the
     * message and list empty and yes only dismisses.
     */
    public OrderSelectionView source;

    /**
     * Use this factory rather than the constructor so that source is set before onViewCreated
     * reads it.
     */
    public static CartDialogFragment newInstance(OrderSelectionView source) {
        CartDialogFragment fragment = new CartDialogFragment();
        fragment.source = source;
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_cart, container, false);
        // Binding here fills every @BindView field before onViewCreated runs, and setupViews reads
        // all of them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run after the binding in onCreateView, or the view fields are still
        // null.
        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // getDialog returns null when the fragment is not shown as a dialog, so the window setup
        // is skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog fill the screen, and the
            // transparent background lets the layout's own background show instead of the
            // window's.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            DialogWindowUtils.setWindowLayout(dialog, width, height)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // With ADJUST_PAN the window shifts up for the soft keyboard instead of resizing the
            // full-screen layout.
            dialog.getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_PAN);

            TypedValue typedValue = new TypedValue();
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void setupViews() {
        // Clearing first stops rows from piling up if setupViews runs again on the same view.
        menuItemsContainer.removeAllViews();
        // CartView must be tested first because source is typed OrderSelectionView, so any
        // non-null source, a CartView included, also passes the second check. A null source passes
        // neither, so the list stays empty and the message keeps its layout text.
        if (source instanceof CartView) {
            message.setText(((CartView) source).getUnavailableMessage());
            for (MenuItem item : ((CartView) source).getMenuItems()) {
                TextView menuItem = new TextView(getActivity());
                menuItem.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                menuItem.setTypeface(FontUtils.getBoldFont());
                // Sizing in sp makes the 14-unit text follow the user's font-size setting.
                menuItem.setTextSize(COMPLEX_UNIT_SP, 14);
                // The label is the item name in the current app language with a dash in front, so
                // an item named Latte shows as "- Latte".
                menuItem.setText(("- " + item.getName(LanguageManager.getInstance().getLanguageCode())));
                menuItem.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                menuItem.setGravity(4);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                // Sets 16 dp left and right margins, converted to pixels for this screen, and none
                // at top or bottom.
                params.setMargins(ThemeColors.dpToPx(getActivity(), 16), 0,
                         ThemeColors.dpToPx(getActivity(), 16),
                        0);
                menuItem.setLayoutParams(params);
                menuItemsContainer.addView(menuItem);
            }
        }
        else if (source instanceof OrderSelectionView) {
            message.setText(source.getSelectedCode());
            for (MenuItem item : source.getMenuItems()) {
                TextView menuItem = new TextView(getActivity());
                menuItem.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                menuItem.setTypeface(FontUtils.getBoldFont());
                menuItem.setTextSize(COMPLEX_UNIT_SP, 14);
                menuItem.setText(("- " + item.getName(LanguageManager.getInstance().getLanguageCode())));
                menuItem.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                menuItem.setGravity(4);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(ThemeColors.dpToPx(getActivity(), 16), 0,
                        ThemeColors.dpToPx(getActivity(), 16),
                        0);
                menuItem.setLayoutParams(params);
                menuItemsContainer.addView(menuItem);
            }
        }
        // The cast needs the host activity to be a BaseActivity; any other host throws
        // ClassCastException when this button is tapped.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((BaseActivity)getActivity()).onSecondaryAction();
                dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Uses the same CartView-first dispatch as setupViews; with a null source nothing
                // is removed and the dialog just closes.
                if (source instanceof CartView) {
                    ((CartView) source).removeUnavailableItems();
                }
                else if (source instanceof OrderSelectionView) {
                    ((OrderSelectionView) source).removeUnavailableItems();
                }
                dismiss();
            }
        });
    }

    public final void setupFonts() {
        // Only the message gets the regular font here; setupViews gives the item labels the bold
        // font as it builds them.
        message.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public final void setupTranslations() {
        SharedHelpers.showTranslation("no_caps", no);
        SharedHelpers.showTranslation("yes_caps", yes);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onData(Object data) {

    }

    @Override
    public void trackEvent(String key, HashMap params, String label, double value) {

    }
}
