/*
 * Shows the customer's saved cards full screen, lets one be chosen for payment and switches into
 * an edit mode where cards can be deleted. The list lives in cards and is shown through a
 * SavedCardsAdapter that also holds the delete-mode flag and the selected card id;
 * DeleteCardHandler changes both and calls back into showAlertDialog and dismissDialogs. The edit
 * toggle flips between the choose and edit states, and resetSelection restores the choose state.
 * Loading and alert dialogs are kept in fields so they can be closed together before a new one
 * appears.
 */
package app.payment.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.ArrayList;
import java.util.List;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.cart.ThemeColors;
import app.functions.SharedHelpers;
import translation.TranslationUtils;
import listeners.CloseClickListener;
import app.ui.listeners.LeftLayoutClickListener;
import androidx.core.content.ContextCompat;
import dialogs.DialogWindowUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SavedCardsDialog extends DialogFragment implements SavedCardsAdapter.CardActionListener {
    public static final int NO_INDEX = 0;

    /**
     * Empty marker type; handlers cast listener to PaymentActivity.SavedCardsHandler to reach the
     * activity and token.
     */
    public interface SavedCardsListener {
    }

    public SavedCardsListener listener;

    /**
     * The adapter is built from this list, and DeleteCardHandler removes entries from it in place
     * before notifying the adapter.
     */
    public List<CustomerCard> cards = new ArrayList<>();
    public SavedCardsAdapter adapter;

    /**
     * True while the adapter is in delete mode; the edit toggle reads it to decide which way to
     * switch.
     */
    public boolean editing;
    /**
     * Drives the apply button tint in resetSelection: primary color when set, secondary text color
     * when null.
     */
    public CustomerCard selectedCard;

    public MaterialButton backButton;
    public TextView titleView;
    public TextView useNewCardsView;
    public TextView editOrDoneView;
    public TextView applyButton;

    /**
     * Helper dialogs kept so dismissDialogs can close loading and alert together; deleteDialog is
     * dismissed by DeleteCardHandler.
     */
    public DeleteCardDialog deleteDialog;
    public AlertDialog alertDialog;
    public AlertDialog loadingDialog;

    /**
     * Leaves edit mode and restores the choose-card labels, visibility and apply button; the view
     * must exist, since it touches the bound views and calls requireDialog.
     */
    public final void resetSelection() {
        adapter.deleteMode = false;
        editing = false;
        backButton.setVisibility(View.VISIBLE);
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        useNewCardsView.setVisibility(View.VISIBLE);

        TranslationUtils.setTranslatedText("choose_card_caps", "CHOOSE CARD", titleView);
        TranslationUtils.setTranslatedText("edit_caps", "EDIT", editOrDoneView);
        applyButton.setText(AppCache.getInstance().getTranslationOrDefault("proceed_with_this_card_caps", "PROCEED WITH THIS CARD"));
        // The theme primary color goes through a hex string and back through Color.parseColor, so
        // the tint is the primary color as PriceFormatter2 formats it.
        String label = PriceFormatter2.toHexColor(ThemeColors.getPrimaryColor(requireDialog().getContext()));
        if(selectedCard != null) {
            applyButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(label)));
        } else {
            applyButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireDialog().getContext(), R.color.secondary_text)));
        }
    }

    /**
     * Cancelling makes the activity take its secondary action and then dismisses the activity's
     * cardsListDialog.
     */
    @Override
    public final void onCancel(@NotNull DialogInterface dialog) {
        ((PaymentActivity.SavedCardsHandler)listener).activity.onSecondaryAction();
        ((PaymentActivity.SavedCardsHandler)listener).activity.cardsListDialog.dismiss();
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //noinspection ConstantConditions
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_saved_cards, container, false);

        useNewCardsView = v.findViewById(R.id.useNewCards);
        RecyclerView recyclerView = v.findViewById(R.id.list_cards);
        titleView = v.findViewById(company.tap.gosellapi.R.id.title);
        backButton = v.findViewById(R.id.back);

        final TextView savedCardsLabel = v.findViewById(R.id.saved_cards);
        editOrDoneView = v.findViewById(R.id.editOrDone);
        applyButton = v.findViewById(R.id.apply_changes);

        final ConstraintLayout main_layout = v.findViewById(R.id.main_layout);
        main_layout.setBackgroundResource(R.color.page_background_color);

        savedCardsLabel.setText(AppCache.getInstance().getTranslationOrDefault("saved_cards", "Saved Cards"));
        TranslationUtils.setTranslatedText("choose_card_caps", "CHOOSE CARD", titleView);
        TranslationUtils.setTranslatedText("use_new_cards_caps", "USE NEW CARD", useNewCardsView);
        TranslationUtils.setTranslatedText("proceed_with_this_card_caps", "PROCEED WITH THIS CARD", applyButton);

        TranslationUtils.setTranslatedText("edit_caps", "EDIT", editOrDoneView);
        TranslationUtils.setTranslatedText("close", "Close", backButton);
        // Apply and back taps go to shared listener classes, each given this dialog and its own
        // numeric code.
        applyButton.setOnClickListener(new LeftLayoutClickListener(this, 6));
        backButton.setOnClickListener(new CloseClickListener(this, 8));

        // Entering edit mode acts on the activity's cardsListDialog rather than this, so that
        // field must point at the dialog on screen; leaving edit mode goes through resetSelection.
        editOrDoneView.setOnClickListener(view -> {
            if(!editing) {
                SavedCardsDialog dialog = ((PaymentActivity.SavedCardsHandler)listener).activity.cardsListDialog;
                dialog.adapter.deleteMode = true;
                dialog.editing = true;
                dialog.adapter.notifyDataSetChanged();
                dialog.backButton.setVisibility(View.GONE);
                dialog.useNewCardsView.setVisibility(View.GONE);
                dialog.titleView.setText(AppCache.getInstance().getTranslationOrDefault("edit_cards_caps", "EDIT CARDS"));
                String label = PriceFormatter2.toHexColor(ThemeColors.getPrimaryColor(dialog.requireDialog().getContext()));
                // In edit mode the apply button always takes the primary tint and reads SAVE
                // CHANGES, whatever the selection.
                dialog.applyButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(label)));
                TranslationUtils.setTranslatedText("save_changes", "SAVE CHANGES", dialog.applyButton);
                TranslationUtils.setTranslatedText("done_caps", "DONE", dialog.editOrDoneView);
            } else {
                resetSelection();
            }
        });
        useNewCardsView.setOnClickListener(new app.ui.listeners.DismissClickListener(this, 10));

        // The adapter is created once and reused if the view is rebuilt, keeping the delete mode
        // and selection it holds.
        if(adapter == null) {
            getActivity();
            adapter = new SavedCardsAdapter(cards, this);
        }
        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Unlike the smaller prompt dialogs, this one fills the screen in both directions.
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            DialogWindowUtils.setWindowLayout(dialog, width, height).setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT) );
            dialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );

            final TypedValue typedValue = new TypedValue();
            // The unresolved TypedValue holds 0, so the status bar color is fully transparent.
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    /**
     * Closes loading and any earlier alert first, then shows a cancelable message with one OK
     * button; any failure, such as requireActivity on a detached fragment, is only logged.
     */
    public final void showAlertDialog(String title, String message) {
        try {
            dismissDialogs();
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setCancelable(true);
            builder.setTitle("");
            builder.setMessage(message);

            alertDialog = builder.create();

            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppCache.getInstance().getTranslation("ok"), new DismissClickListener());
            // The positive button can only be fetched once the dialog is shown, so its styling is
            // applied in the show listener.
            alertDialog.setOnShowListener(dialog -> {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                // A white theme color would be invisible, so fall back to the primary text color
                if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.getPrimaryColor(requireActivity()));
                } else {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.primary_text));
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called whether or not either dialog exists or is showing; null and hidden dialogs are
     * skipped and errors are only logged.
     */
    public final void dismissDialogs() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only defers to DialogFragment; the tracked loading and alert dialogs are not closed
        // here.
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
