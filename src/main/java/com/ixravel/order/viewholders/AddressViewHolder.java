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

import app.order.presenter.OrderSelectionView;

/**
 * Row for one saved address; taps are passed to the presenter (an OrderSelectionView) and the
 * screen callbacks below do nothing here.
 */
public class AddressViewHolder extends RecyclerView.ViewHolder {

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

	/**
	 * Set only by the constructor; it receives every tap handled in bindAddress.
	 */
	public OrderSelectionView presenter;

	public AddressViewHolder(OrderSelectionView presenter,View view) {
		super(view);
		// The fields are bound here, so bindAddress can be called right after construction.
		ButterKnife.bind(this, view);
		this.presenter = presenter;
	}

	public void setupTranslations() {

	}

	public void setupViews() {

	}

	/**
	 * The argument is ignored; the presenter stays the one given to the constructor.
	 */
	public void setPresenter(Object presenter) {

	}

	public void showProgress() {

	}

	public void bindAddress(Address address, boolean addressSelected) {
		// Each bind replaces the listeners, so a recycled row never keeps a previous address.
		// getAdapterPosition() is read at click time and gives RecyclerView.NO_POSITION (-1) if
		// the row is no longer in the adapter.
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.setAddressAt(getAdapterPosition(),address);
			}
		});
		// This local shadows the label field. A label counts as set only if it is non-null,
		// non-empty and not the text "null" in any letter case: "Home" shows, while "" and "NULL"
		// hide the label view.
		String label = address.getAttributes().getLabel();
		if(label != null && !label.isEmpty() && !label.equalsIgnoreCase("null")){
			bookmark.setImageResource(R.drawable.bookmark_selected);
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
				// The check uses the label captured at bind time, so a second tap before the row
				// is bound again takes this same branch.
				if(label != null && !label.isEmpty() && !label.equalsIgnoreCase("null")){
					bookmark.setImageResource(R.drawable.bookmark_unselected);
					bookmark.setColorFilter(Color.parseColor("#BABABA"));
					// The label is cleared to "", which the check treats as unset, before the
					// address goes to setDeliveryAddress; the label text view is not hidden here.
					address.getAttributes().setLabel("");
					presenter.setDeliveryAddress(address);
				} else{
					presenter.bookmarkAddress(address);
				}
			}
		});

	}

	public void showLocationAddress(LatLng latLng, String address) {

	}

	public void showAddressError(String message) {

	}

	public void refreshAddresses() {

	}

	public void showAddresses(ArrayList<Address> addresses, ArrayList<Address> bookmarkedAddresses) {

	}

	public void showStoreError(String message) {

	}

	public void showMap(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds bounds) {

	}

	public void showOrderDetails(OrderDetails orderDetails) {

	}

	public void showError(String message) {

	}

	public void showStores(ArrayList<Store> stores, ArrayList<Store> nearbyStores) {

	}

	public void showMessage(String message) {

	}

	public void refreshStores() {

	}

	public void onStoreSelected(int position, Store store, boolean selected) {

	}

	public void onAddressSelected(Address address) {

	}

	public void hideProgress() {

	}

	public void showStore(Store store) {

	}

	public void onAddressBookmarked(Address address) {

	}

	public void showOrderError(String message) {

	}

	public void moveCamera(LatLng latLng) {

	}

	public void setMarker(LatLng latLng) {

	}

	public void showStoreClosed(Store store, String message) {

	}

	public void showOrderStatus(OrderStatus orderStatus) {

	}

	public void closeScreen() {

	}

	public void showOrderStatuses(ArrayList<OrderStatus> orderStatuses) {

	}

	public void onAddressSaved(Address address) {

	}

	public void onAddressDeleted(Address address) {

	}

	public void showOrderTypes(Set<OrderType> orderTypes) {

	}
}
