/*
 * Handles a tap on an address row's delete control by asking for confirmation in a two-button
 * dialog with translated texts, falling back to a default question when no translation exists.
 * Confirming dismisses the dialog, calls the hosting activity's onPrimaryAction, then asks the
 * holder's presenter to delete the address. Cancelling only dismisses the dialog.
 */
package account.profile;

import android.content.DialogInterface;
import android.view.View;

import app.cart.AppCache;
import com.ixravel.account.LocationViewHolder;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

public final class AddressDeleteListener implements View.OnClickListener {

    public final LocationViewHolder holder;
    public final Address address;

    public AddressDeleteListener(LocationViewHolder holder, Address address) {
        this.holder = holder;
        this.address = address;
    }

    /**
     * The row's context is cast to BaseActivity, so the list must be shown inside one.
     */
    @Override
    public final void onClick(View v) {
        ((BaseActivity) holder.itemView.getContext()).showTwoButtonDialog(AppCache.getInstance().getTranslationOrDefault("are_you_sure_you_want_to_delete_address", "Are you sure you want to delete this address?"), AppCache.getInstance().getTranslation("delete"), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((BaseActivity) holder.itemView.getContext()).onPrimaryAction();
                holder.presenter.deleteAddress(address);
            }
        }, AppCache.getInstance().getTranslation("cancel"), new DismissListener());
    }
}
