package com.ixravel.cart.views;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui2.BaseDialogFragment;

/**
 * A dialog fragment whose only member is the label its view binding fills; all of its behaviour
 * comes from BaseDialogFragment.
 */
public class CartSchedFragment extends BaseDialogFragment {
    public AppCompatTextView properLabel;
}
