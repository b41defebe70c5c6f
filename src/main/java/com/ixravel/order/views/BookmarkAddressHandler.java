/*
 * Keeps the fragment, activity and address together as a bookmark-save listener. All three are set
 * once at construction and exposed as final fields.
 */
package com.ixravel.order.views;

import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

public final class BookmarkAddressHandler implements BookmarkAddressDialogFragment.BookmarkSaveListener {
    public final OrderTypeFragment fragment;
    public final Address address;
    public final BaseActivity activity;

    /**
     * The arguments come in the order fragment, activity, address, which differs from the field
     * order.
     */
    public BookmarkAddressHandler(OrderTypeFragment orderTypeFragment, BaseActivity baseActivity, Address address) {
        this.fragment = orderTypeFragment;
        this.activity = baseActivity;
        this.address = address;
    }
}
