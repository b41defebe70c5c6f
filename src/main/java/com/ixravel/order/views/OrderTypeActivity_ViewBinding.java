/*
 * Fills the public view fields of OrderTypeActivity from a view hierarchy. Each of the 28 fields
 * is found by id and cast to its declared widget type, and a view that is missing or of another
 * type raises an exception carrying that field's description. The fields cover the labels,
 * buttons, list views, containers, map-area views and the search box that the activity works with.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.internal.Utils;

public class OrderTypeActivity_ViewBinding implements Unbinder {
  /**
   * The assignments run one after another, so a failure at any id stops the constructor and leaves
   * every later field unset.
   */
  public OrderTypeActivity_ViewBinding(OrderTypeActivity target, View source) {
    target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
    // This id comes from a different R class than the rest, so the layout must declare it under
    // that name for the lookup to succeed.
    target.message = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.message, "field 'message'"), company.tap.gosellapi.R.id.message, "field 'message'", TextView.class);
    target.currentLocationLabel = Utils.castView(Utils.findRequiredView(source, R.id.current_location_label, "field 'currentLocationLabel'"), R.id.current_location_label, "field 'currentLocationLabel'", TextView.class);
    target.currentLocation = Utils.castView(Utils.findRequiredView(source, R.id.current_location, "field 'currentLocation'"), R.id.current_location, "field 'currentLocation'", TextView.class);
    // These views are cast as plain TextView, so in the layout they may be any TextView subclass,
    // but changing them to another widget type makes the cast fail when the activity starts.
    target.addAddress = Utils.castView(Utils.findRequiredView(source, R.id.add_address, "field 'addAddress'"), R.id.add_address, "field 'addAddress'", TextView.class);
    target.homeAddressesLabel = Utils.castView(Utils.findRequiredView(source, R.id.home_addresses_label, "field 'homeAddressesLabel'"), R.id.home_addresses_label, "field 'homeAddressesLabel'", TextView.class);
    target.workAddressesLabel = Utils.castView(Utils.findRequiredView(source, R.id.work_addresses_label, "field 'workAddressesLabel'"), R.id.work_addresses_label, "field 'workAddressesLabel'", TextView.class);
    target.otherAddressesLabel = Utils.castView(Utils.findRequiredView(source, R.id.other_addresses_label, "field 'otherAddressesLabel'"), R.id.other_addresses_label, "field 'otherAddressesLabel'", TextView.class);
    // Both continue controls are bound as TextView, not buttons, so they may be any TextView
    // subclass in the layout.
    target.addressesContinue = Utils.castView(Utils.findRequiredView(source, R.id.addresses_continue, "field 'addressesContinue'"), R.id.addresses_continue, "field 'addressesContinue'", TextView.class);
    target.storesContinue = Utils.castView(Utils.findRequiredView(source, R.id.stores_continue, "field 'storesContinue'"), R.id.stores_continue, "field 'storesContinue'", TextView.class);
    // The tab layout, scroll view and sliding panel come from three different libraries, and each
    // cast needs that exact class or a subclass in the layout.
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.addressesNestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.addresses_nested_scroll_view, "field 'addressesNestedScrollView'"), R.id.addresses_nested_scroll_view, "field 'addressesNestedScrollView'", NestedScrollView.class);
    target.slidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.confirmLocation = Utils.castView(Utils.findRequiredView(source, R.id.confirm_location, "field 'confirmLocation'"), R.id.confirm_location, "field 'confirmLocation'", MaterialButton.class);
    // The map container is cast to ConstraintLayout, so wrapping it in another layout type in the
    // XML breaks this line.
    target.mapContainer = Utils.castView(Utils.findRequiredView(source, R.id.map_container, "field 'mapContainer'"), R.id.map_container, "field 'mapContainer'", ConstraintLayout.class);
    target.deliveryLocation = Utils.castView(Utils.findRequiredView(source, R.id.delivery_location, "field 'deliveryLocation'"), R.id.delivery_location, "field 'deliveryLocation'", RelativeLayout.class);
    // This field is an ImageView, not a map Marker object, so it holds only a view drawn over the
    // map area.
    target.marker = Utils.castView(Utils.findRequiredView(source, R.id.marker, "field 'marker'"), R.id.marker, "field 'marker'", ImageView.class);
    target.currentLocationIcon = Utils.castView(Utils.findRequiredView(source, R.id.current_location_icon, "field 'currentLocationIcon'"), R.id.current_location_icon, "field 'currentLocationIcon'", ImageView.class);
    target.searchIcon = Utils.castView(Utils.findRequiredView(source, R.id.search_icon, "field 'searchIcon'"), R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.clear = Utils.castView(Utils.findRequiredView(source, R.id.clear, "field 'clear'"), R.id.clear, "field 'clear'", ImageView.class);
    // Each address group and the store list has its own RecyclerView id, so the four lists must
    // stay distinct views in the layout.
    target.homeAddressesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.home_addresses_recycler_view, "field 'homeAddressesRecyclerView'"), R.id.home_addresses_recycler_view, "field 'homeAddressesRecyclerView'", RecyclerView.class);
    target.workAddressesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.work_addresses_recycler_view, "field 'workAddressesRecyclerView'"), R.id.work_addresses_recycler_view, "field 'workAddressesRecyclerView'", RecyclerView.class);
    target.otherAddressesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.other_addresses_recycler_view, "field 'otherAddressesRecyclerView'"), R.id.other_addresses_recycler_view, "field 'otherAddressesRecyclerView'", RecyclerView.class);
    target.storesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.stores_recycler_view, "field 'storesRecyclerView'"), R.id.stores_recycler_view, "field 'storesRecyclerView'", RecyclerView.class);
    // Two containers are MaterialCardView and the search container is CardView; since
    // MaterialCardView extends CardView, the search container may be either.
    target.currentLocationContainer = Utils.castView(Utils.findRequiredView(source, R.id.current_location_container, "field 'currentLocationContainer'"), R.id.current_location_container, "field 'currentLocationContainer'", MaterialCardView.class);
    target.addAddressContainer = Utils.castView(Utils.findRequiredView(source, R.id.add_address_container, "field 'addAddressContainer'"), R.id.add_address_container, "field 'addAddressContainer'", MaterialCardView.class);
    target.searchContainer = Utils.castView(Utils.findRequiredView(source, R.id.search_container, "field 'searchContainer'"), R.id.search_container, "field 'searchContainer'", CardView.class);
    // The search field must be an AutoCompleteTextView or a subclass, for the cast to pass.
    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", AutoCompleteTextView.class);
  }

  /**
   * Nothing is cleared on unbind, so every field keeps its view reference after unbinding.
   */
  @Override
  public void unbind() {
  }
}
