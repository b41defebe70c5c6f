/*
 * Handles the answer from the phone-and-instructions dialog for one address. It first calls the
 * activity's primary action and sets AppCache.legacyFlag. A skip closes the dialog and runs the
 * secondary action. An accepted phone is either written onto the address and sent to the
 * presenter, or, with no address, handed to showMessage. A rejected phone runs the secondary
 * action.
 */
package com.ixravel.order.views;

import app.cart.AppCache;
import app.cart.AppPreferences;

import com.ixravel.solosdk.api.models.objects.Address;

public final class AddressConfirmHandler implements UpdateAddAddressDialogFragment.AddressConfirmListener {
    public final AddressActivity activity;
    public final Address address;

    public AddressConfirmHandler(AddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void confirm(String phone, String instructions, boolean skipped) {
        this.activity.onPrimaryAction();
        AppCache.legacyFlag = true;
        if (skipped) {
            this.activity.addressDialog.dismiss();
            this.activity.onSecondaryAction();
        } else if (AppPreferences.instance.hasCustomer() || this.activity.presenter.isValidCode(phone)) {
            Address address = this.address;
            if (address != null) {
                address.getAttributes().setTelephone(phone);
                this.address.getAttributes().setInstructions(instructions);
                this.activity.presenter.setDeliveryAddress(this.address);
                // Returning here keeps showMessage from also running once the address has been
                // handed to the presenter.
                return;
            }
            // With no address, the phone and instructions go straight to showMessage, with an
            // empty string between them.
            this.activity.presenter.showMessage(phone, "", instructions);
        } else {
            this.activity.onSecondaryAction();
        }
    }
}
