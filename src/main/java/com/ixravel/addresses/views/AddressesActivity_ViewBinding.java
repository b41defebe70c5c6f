/*
 * Finds each view that AddressesActivity declares with @BindView in a root view and assigns it to
 * the matching public field, in the shape of ButterKnife's generated bindings. Each lookup goes
 * through Utils.findRequiredView, which throws when the id is missing from the view tree. The
 * result then goes through Utils.castView, which throws when the view is not the expected class.
 * The layout must therefore hold every id with a compatible view type, or building this object
 * fails. The quoted field name passed with each id is the description the ButterKnife helpers put
 * in their error message, so a failure names the field that could not be bound.
 */
package com.ixravel.addresses.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class AddressesActivity_ViewBinding implements Unbinder {

    /**
     * The assignments are independent and can run in any order, but each one can throw, so a
     * missing or wrongly typed view stops the constructor and leaves the later fields unset.
     */
    public AddressesActivity_ViewBinding(AddressesActivity target, View source) {
        target.back = Utils.castView(Utils.findRequiredView(source,R.id.back,"field 'back'"),R.id.back,"field 'back'",ImageButton.class);
        target.clear = Utils.castView(Utils.findRequiredView(source,R.id.clear,"field 'clear'"),R.id.clear,"field 'clear'",ImageButton.class);

        // The title id comes from another library's R class rather than the app's R used on every
        // other line, so that id has to exist in this layout and resolve to a TextView.
        target.title = Utils.castView(Utils.findRequiredView(source,company.tap.gosellapi.R.id.title,"field 'title'"),company.tap.gosellapi.R.id.title,"field 'title'",TextView.class);
        target.searchedPlacesLabel = Utils.castView(Utils.findRequiredView(source,R.id.searched_places_label,"field 'searchedPlacesLabel'"),R.id.searched_places_label,"field 'searchedPlacesLabel'",TextView.class);
        target.currentLocationLabel = Utils.castView(Utils.findRequiredView(source,R.id.current_location_label,"field 'currentLocationLabel'"),R.id.current_location_label,"field 'currentLocationLabel'",TextView.class);
        target.currentLocation = Utils.castView(Utils.findRequiredView(source,R.id.current_location,"field 'currentLocation'"),R.id.current_location,"field 'currentLocation'",TextView.class);
        target.addAddress = Utils.castView(Utils.findRequiredView(source,R.id.add_address,"field 'addAddress'"),R.id.add_address,"field 'addAddress'",TextView.class);
        target.homeAddressesLabel = Utils.castView(Utils.findRequiredView(source,R.id.home_addresses_label,"field 'homeAddressesLabel'"),R.id.home_addresses_label,"field 'homeAddressesLabel'",TextView.class);
        target.workAddressesLabel = Utils.castView(Utils.findRequiredView(source,R.id.work_addresses_label,"field 'workAddressesLabel'"),R.id.work_addresses_label,"field 'workAddressesLabel'",TextView.class);
        target.otherAddressesLabel = Utils.castView(Utils.findRequiredView(source,R.id.other_addresses_label,"field 'otherAddressesLabel'"),R.id.other_addresses_label,"field 'otherAddressesLabel'",TextView.class);
        target.addressesContinue = Utils.castView(Utils.findRequiredView(source,R.id.addresses_continue,"field 'addressesContinue'"),R.id.addresses_continue,"field 'addressesContinue'",TextView.class);

        target.search = Utils.castView(Utils.findRequiredView(source,R.id.search,"field 'search'"),R.id.search,"field 'search'",EditText.class);

        target.searchedPlaces = Utils.castView(Utils.findRequiredView(source,R.id.searched_places_recycler_view,"field 'searchedPlaces'"),R.id.searched_places_recycler_view,"field 'searchedPlaces'",RecyclerView.class);
        target.homeAddressesRecyclerView = Utils.castView(Utils.findRequiredView(source,R.id.home_addresses_recycler_view,"field 'homeAddressesRecyclerView'"),R.id.home_addresses_recycler_view,"field 'homeAddressesRecyclerView'",RecyclerView.class);
        target.workAddressesRecyclerView = Utils.castView(Utils.findRequiredView(source,R.id.work_addresses_recycler_view,"field 'workAddressesRecyclerView'"),R.id.work_addresses_recycler_view,"field 'workAddressesRecyclerView'",RecyclerView.class);
        target.otherAddressesRecyclerView = Utils.castView(Utils.findRequiredView(source,R.id.other_addresses_recycler_view,"field 'otherAddressesRecyclerView'"),R.id.other_addresses_recycler_view,"field 'otherAddressesRecyclerView'",RecyclerView.class);

        // Both cards are cast to MaterialCardView because the activity reads and sets their stroke
        // width and colour to track whether the current location is selected.
        target.currentLocationContainer = Utils.castView(Utils.findRequiredView(source,R.id.current_location_container,"field 'currentLocationContainer'"),R.id.current_location_container,"field 'currentLocationContainer'",MaterialCardView.class);
        target.addAddressContainer = Utils.castView(Utils.findRequiredView(source,R.id.add_address_container,"field 'addAddressContainer'"),R.id.add_address_container,"field 'addAddressContainer'",MaterialCardView.class);
        target.currentLocationIcon = Utils.castView(Utils.findRequiredView(source,R.id.current_location_icon,"field 'currentLocationIcon'"),R.id.current_location_icon,"field 'currentLocationIcon'",ImageView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }

}
