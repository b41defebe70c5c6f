/*
 * Feeds a RecyclerView of address rows from the ProfilePresenter. The presenter supplies the row
 * count and fills each row, while the adapter only builds LocationViewHolder instances from the
 * address row layout, handing each one the presenter and the compact flag.
 */
package account.profile;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import com.durratchina.android.R;
import com.ixravel.account.LocationViewHolder;

public final class AddressAdapter extends RecyclerView.Adapter {

    public final ProfilePresenter controller;
    public final boolean compact;

    public AddressAdapter(final ProfilePresenter controller, final boolean compact) {
        this.controller = controller;
        this.compact = compact;
    }

    @Override
    public final int getItemCount() {
        // The row count comes straight from the presenter, so it must agree with the positions
        // that bindAddress accepts.
        return controller.getAddressCount();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // inflates the address row into parent without attaching it
        return new LocationViewHolder(controller, this.compact, SharedHelpers.inflate(parent, R.layout.item_account_addresses, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates LocationViewHolder
        // instances.
        final LocationViewHolder h = (LocationViewHolder) holder;
        controller.bindAddress(position, h);
    }
}
