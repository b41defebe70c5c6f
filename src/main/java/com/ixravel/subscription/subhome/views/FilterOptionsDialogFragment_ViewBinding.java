/*
 * Assigns the filter dialog's seven view fields by finding each id in the inflated layout and
 * checking its widget type. A missing id or another widget class stops binding with an error. The
 * file imports another package's R, so only container uses that R unqualified, while the other six
 * ids name this app's R class in full. unbind does nothing, so the fields keep their views after
 * the dialog closes.
 */
package com.ixravel.subscription.subhome.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class FilterOptionsDialogFragment_ViewBinding implements Unbinder {
    public FilterOptionsDialogFragment_ViewBinding(FilterOptionsDialogFragment filterOptionsDialogFragment, View view) {
        // container must match the id in the fragment's BindView, which also comes from the other
        // package's R class.
        filterOptionsDialogFragment.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        filterOptionsDialogFragment.card = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.category_image_card, "field 'card'"), com.durratchina.android.R.id.category_image_card, "field 'card'", CardView.class);
        filterOptionsDialogFragment.apply = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.apply, "field 'apply'"), com.durratchina.android.R.id.apply, "field 'apply'", AppCompatTextView.class);
        filterOptionsDialogFragment.filtersList = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.list_filters, "field 'filtersList'"), com.durratchina.android.R.id.list_filters, "field 'filtersList'", RecyclerView.class);
        filterOptionsDialogFragment.showFollowing = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.show_following, "field 'showFollowing'"), com.durratchina.android.R.id.show_following, "field 'showFollowing'", AppCompatTextView.class);
        filterOptionsDialogFragment.listLayout = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.list_layout, "field 'listLayout'"), com.durratchina.android.R.id.list_layout, "field 'listLayout'", CardView.class);
        // polygon and listLayout are needed by the closing animation, which reads them when it
        // starts.
        filterOptionsDialogFragment.polygon = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.polygon, "field 'polygon'"), com.durratchina.android.R.id.polygon, "field 'polygon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
