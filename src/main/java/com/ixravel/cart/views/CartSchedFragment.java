package com.ixravel.cart.views;

import app.ui2.BaseDialogFragment;

/**
 * A dialog fragment with no members of its own; all of its behaviour comes from
 * BaseDialogFragment.
 */
public class CartSchedFragment extends BaseDialogFragment {
}
