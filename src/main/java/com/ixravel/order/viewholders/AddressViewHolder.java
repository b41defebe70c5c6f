package com.ixravel.order.viewholders;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Set;

import app.order.presenter.OrderSelectionPresenter;
import app.order.presenter.OrderSelectionView;

/**
 * Row for one saved address; taps are passed to the presenter and most OrderSelectionView
 * callbacks do nothing here.
 */
public class AddressViewHolder extends RecyclerView.ViewHolder implements OrderSelectionView{

	@BindView(R.id.card)
	public MaterialCardView card;
	@BindView(company.tap.gosellapi.R.id.container)
	public ConstraintLayout container;
	@BindView(R.id.label)
	public TextView label;
	@BindView(R.id.line)
	public TextView line;
	@BindView(R.id.bookmark)
	public FloatingActionButton bookmark;

	public OrderSelectionPresenter presenter;

	public AddressViewHolder(OrderSelectionPresenter presenter,View view) {
		super(view);
		ButterKnife.bind(this, view);
		this.presenter = presenter;
	}

	@Override
	public void setupTranslations() {

	}

	@Override
	public void setupViews() {

	}

	@Override
	public void setPresenter(Object presenter) {

	}

	@Override
	public void showProgress() {

	}

	public void bindAddress(Address address, boolean addressSelected) {
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read at click time, not bind time, so it stays right after the
				// list shifts.
				presenter.setAddressAt(getAdapterPosition(),address);
			}
		});
		String label = address.getAttributes().getLabel();
		// A literal "null" label is treated like an empty one, as text that came from a serialized
		// null.
		if(label != null && !label.isEmpty() && !label.equalsIgnoreCase("null")){
			bookmark.setImageResource(R.drawable.bookmark_selected);
			// Red tint marks a bookmarked address; grey marks an unbookmarked one.
			bookmark.setColorFilter(Color.parseColor("#F22424"));
			this.label.setText(address.getAttributes().getLabel());
			this.label.setVisibility(View.VISIBLE);
		}else{
			bookmark.setImageResource(R.drawable.bookmark_unselected);
			bookmark.setColorFilter(Color.parseColor("#BABABA"));
			this.label.setVisibility(View.GONE);
		}
		line.setText(address.getAttributes().getLine1());
		bookmark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// label is captured at bind time, so this test uses the bound value even after
				// setLabel("") below changes the address.
				if(label != null && !label.isEmpty() && !label.equalsIgnoreCase("null")){
					bookmark.setImageResource(R.drawable.bookmark_unselected);
					bookmark.setColorFilter(Color.parseColor("#BABABA"));
					// Clearing the label is how an address is un-bookmarked; setDeliveryAddress
					// then passes the changed address on.
					address.getAttributes().setLabel("");
					presenter.setDeliveryAddress(address);
				} else{
					// An address with no label is bookmarked through the presenter instead of
					// changing its icon here.
					presenter.bookmarkAddress(address);
				}
			}
		});

	}

	@Override
	public void showLocationAddress(LatLng latLng, String address) {

	}

	@Override
	public void showAddressError(String message) {

	}

	@Override
	public void refreshAddresses() {

	}

	@Override
	public void showAddresses(ArrayList<Address> addresses, ArrayList<Address> bookmarkedAddresses) {

	}

	@Override
	public void showStoreError(String message) {

	}

	@Override
	public void showMap(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds bounds) {

	}

	@Override
	public void showOrderDetails(OrderDetails orderDetails) {

	}

	@Override
	public void showError(String message) {

	}

	@Override
	public void showStores(ArrayList<Store> stores, ArrayList<Store> nearbyStores) {

	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void refreshStores() {

	}

	@Override
	public void onStoreSelected(int position, Store store, boolean selected) {

	}

	@Override
	public void onAddressSelected(Address address) {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void showStore(Store store) {

	}

	@Override
	public void onAddressBookmarked(Address address) {

	}

	@Override
	public void showOrderError(String message) {

	}

	@Override
	public void moveCamera(LatLng latLng) {

	}

	@Override
	public void setMarker(LatLng latLng) {

	}

	@Override
	public void showStoreClosed(Store store, String message) {

	}

	@Override
	public void showOrderStatus(OrderStatus orderStatus) {

	}

	@Override
	public void closeScreen() {

	}

	@Override
	public void showOrderStatuses(ArrayList<OrderStatus> orderStatuses) {

	}

	@Override
	public void onAddressSaved(Address address) {

	}

	@Override
	public void onAddressDeleted(Address address) {

	}

	@Override
	public void showOrderTypes(Set<OrderType> orderTypes) {

	}
}
