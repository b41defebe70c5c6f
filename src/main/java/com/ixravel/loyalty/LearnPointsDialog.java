/*
 * Inflates the dialog layout, sets its translated texts, and adds one plain TextView per tier to
 * the tier list in list order. The close text dismisses the dialog.
 */
package com.ixravel.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.List;

import app.cart.AppCache;
import translation.TranslationUtils;

/**
 * How points are earned: the tiers in order, the customer's own tier marked. Both fields are set
 * by the caller before show.
 */
public class LearnPointsDialog extends DialogFragment {
    public String tierName;
    public List<Tier> tiers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog returns null if this fragment is ever embedded instead of shown as a dialog,
        // and this line would then throw.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_learn_points, container, false);
        TextView title = view.findViewById(R.id.learn_points_title);
        TextView description = view.findViewById(R.id.learn_points_description);
        LinearLayout tierList = view.findViewById(R.id.tier_list);
        TextView close = view.findViewById(R.id.close);

        TranslationUtils.setTranslatedText("how_to_earn_points", "How to earn points", title);
        TranslationUtils.setTranslatedText("learn_points_description", "Every order earns points; higher tiers earn more.", description);
        TranslationUtils.setTranslatedText("close", "Close", close);

        // The marker text is fetched once and reused for every row.
        String yourTier = AppCache.getInstance().getTranslationOrDefault("your_tier", "(your tier)");
        // tiers must be set, or the loop throws. The rows go into a freshly inflated list, so a
        // rebuilt view does not duplicate them.
        for (Tier tier : tiers) {
            TextView row = new TextView(getContext());
            // The match is exact and case-sensitive. With tiers Silver and Gold and tierName
            // "Gold", the rows read "Silver" and "Gold (your tier)"; a null tierName marks no row.
            row.setText(tier.getName().equals(tierName) ? tier.getName() + " " + yourTier : tier.getName());
            tierList.addView(row);
        }

        close.setOnClickListener(v -> dismiss());
        return view;
    }
}
