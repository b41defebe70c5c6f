/*
 * Holds the views of one saved-address row, looked up once when the row is made, along with the
 * presenter and the compact flag the row was built with.
 */
package com.ixravel.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;

import account.profile.ProfilePresenter;

/**
 * One saved-address row of the account screens; the presenter fills it and deletes through it.
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {

    public final ProfilePresenter presenter;
    public final boolean compact;
    public final TextView type;
    public final TextView address;
    public final TextView zip;
    public final View delete;

    /**
     * findViewById returns null for an id the row layout lacks, so every layout used for this row
     * must have type, address, zip and delete.
     */
    public LocationViewHolder(ProfilePresenter presenter, boolean compact, View itemView) {
        super(itemView);
        this.presenter = presenter;
        this.compact = compact;
        type = itemView.findViewById(R.id.type);
        address = itemView.findViewById(R.id.address);
        zip = itemView.findViewById(R.id.zip);
        delete = itemView.findViewById(R.id.delete);
    }
}
