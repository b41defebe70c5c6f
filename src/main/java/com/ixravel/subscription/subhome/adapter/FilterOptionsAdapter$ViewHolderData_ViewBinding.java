/*
 * Fills a filter row holder's check icon, name text and clickable container by finding each id in
 * the row view and checking its view type. A row layout that lacks any of these ids, or holds the
 * wrong widget type, fails when the holder is built. unbind does nothing.
 */
package com.ixravel.subscription.subhome.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class FilterOptionsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public FilterOptionsAdapter$ViewHolderData_ViewBinding(FilterOptionsAdapter.ViewHolderData viewHolderData, View view) {
        viewHolderData.checkBox = Utils.castView(Utils.findRequiredView(view, R.id.item_check, "field 'checkBox'"), R.id.item_check, "field 'checkBox'", ImageButton.class);
        viewHolderData.filterName = Utils.castView(Utils.findRequiredView(view, R.id.filter_name, "field 'filterName'"), R.id.filter_name, "field 'filterName'", AppCompatTextView.class);
        viewHolderData.containerItem = Utils.castView(Utils.findRequiredView(view, R.id.item_container, "field 'containerItem'"), R.id.item_container, "field 'containerItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
