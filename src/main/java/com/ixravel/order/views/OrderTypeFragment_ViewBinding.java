/*
 * Assigns the order-type fragment's view fields from its inflated layout, one lookup per field,
 * all inside the constructor. Each field is resolved by id, then cast to the exact widget class
 * the fragment declares. The result is a fragment whose containers, labels, address and store
 * lists, buttons, car details and header views are all set before it uses them. The constructor
 * takes the fragment and the root of its layout, so it can only run once that view exists. unbind
 * releases nothing, so the fragment keeps its view references for as long as it lives.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

/**
 * Implements the binder's Unbinder contract so code that unbinds it can be called without knowing
 * which fragment it serves.
 */
public class OrderTypeFragment_ViewBinding implements Unbinder {
    /**
     * The view argument must be the root of the fragment's own layout, since every id below is
     * searched for beneath it. The fields are filled one by one in order, so a missing view stops
     * the constructor part way with the earlier fields already set.
     */
    public OrderTypeFragment_ViewBinding(OrderTypeFragment fragment, View view) {

        // findRequiredView fails with an IllegalStateException naming the field when the id is
        // absent, and castView fails the same way when the view has a different class, so any
        // layout edit that drops or changes one of these views breaks at bind time, not later.
        fragment.typesContainer = Utils.castView(Utils.findRequiredView(view, R.id.types_container, "field 'typesContainer'"), R.id.types_container, "field 'typesContainer'", LinearLayout.class);
        fragment.emptyAddresses = Utils.castView(Utils.findRequiredView(view, R.id.empty_addresses, "field 'emptyAddresses'"), R.id.empty_addresses, "field 'emptyAddresses'", LinearLayout.class);
        // The sliding panel is cast to the third-party SlidingUpPanelLayout, so the layout must
        // declare that exact class under this id.
        fragment.slidingPanel = Utils.castView(Utils.findRequiredView(view, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
        fragment.orderTypeContainer = Utils.castView(Utils.findRequiredView(view, R.id.order_type_container, "field 'orderTypeContainer'"), R.id.order_type_container, "field 'orderTypeContainer'", RelativeLayout.class);
        // Cast to MaterialCardView; a plain CardView under this id would fail the cast.
        fragment.orderTypeNoteContainer = Utils.castView(Utils.findRequiredView(view, R.id.order_type_note_container, "field 'orderTypeNoteContainer'"), R.id.order_type_note_container, "field 'orderTypeNoteContainer'", MaterialCardView.class);
        fragment.orderTypeLabel = Utils.castView(Utils.findRequiredView(view, R.id.order_type_label, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", TextView.class);
        fragment.orderTypeLocation = Utils.castView(Utils.findRequiredView(view, R.id.order_type_location, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", TextView.class);
        fragment.orderTypeNoteLabel = Utils.castView(Utils.findRequiredView(view, R.id.order_type_note_label, "field 'orderTypeNoteLabel'"), R.id.order_type_note_label, "field 'orderTypeNoteLabel'", TextView.class);
        fragment.orderTypeNote = Utils.castView(Utils.findRequiredView(view, R.id.order_type_note, "field 'orderTypeNote'"), R.id.order_type_note, "field 'orderTypeNote'", TextView.class);
        fragment.emptyAddressesTitle = Utils.castView(Utils.findRequiredView(view, R.id.empty_addresses_title, "field 'emptyAddressesTitle'"), R.id.empty_addresses_title, "field 'emptyAddressesTitle'", TextView.class);
        fragment.emptyAddressesSubtitle = Utils.castView(Utils.findRequiredView(view, R.id.empty_addresses_subtitle, "field 'emptyAddressesSubtitle'"), R.id.empty_addresses_subtitle, "field 'emptyAddressesSubtitle'", TextView.class);
        fragment.emptyAddressesMessage = Utils.castView(Utils.findRequiredView(view, R.id.empty_addresses_message, "field 'emptyAddressesMessage'"), R.id.empty_addresses_message, "field 'emptyAddressesMessage'", TextView.class);
        fragment.bookmarkedAddressesLabel = Utils.castView(Utils.findRequiredView(view, R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'"), R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'", TextView.class);
        fragment.otherAddressesLabel = Utils.castView(Utils.findRequiredView(view, R.id.other_addresses_label, "field 'otherAddressesLabel'"), R.id.other_addresses_label, "field 'otherAddressesLabel'", TextView.class);
        // Delivery details sit in a ConstraintLayout, while the address list block above uses
        // LinearLayout; each cast must match the layout's declared tag.
        fragment.deliveryContainer = Utils.castView(Utils.findRequiredView(view, R.id.delivery_container, "field 'deliveryContainer'"), R.id.delivery_container, "field 'deliveryContainer'", ConstraintLayout.class);
        fragment.emptyAdd = Utils.castView(Utils.findRequiredView(view, R.id.empty_add, "field 'emptyAdd'"), R.id.empty_add, "field 'emptyAdd'", Button.class);
        // Unlike the other ids, this one and the title id are taken from a different package's R
        // class, so the layout must use the id name declared there for these two views to be
        // found.
        fragment.add = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.add, "field 'add'"), company.tap.gosellapi.R.id.add, "field 'add'", Button.class);
        fragment.confirm = Utils.castView(Utils.findRequiredView(view, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", Button.class);
        // A FloatingActionButton, not a plain Button, so the fragment can use FAB methods on it.
        fragment.location = Utils.castView(Utils.findRequiredView(view, R.id.location, "field 'location'"), R.id.location, "field 'location'", FloatingActionButton.class);
        fragment.nestedScrollView = Utils.castView(Utils.findRequiredView(view, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        // The two layouts under these ids are bound separately and have different types,
        // LinearLayout and ConstraintLayout, so swapping their roots in the layout means changing
        // both casts.
        fragment.nonElvetroLayout = Utils.castView(Utils.findRequiredView(view, R.id.non_elvetro_layout, "field 'nonElvetroLayout'"), R.id.non_elvetro_layout, "field 'nonElvetroLayout'", LinearLayout.class);
        fragment.elvetroLayout = Utils.castView(Utils.findRequiredView(view, R.id.elvetro_layout, "field 'elvetroLayout'"), R.id.elvetro_layout, "field 'elvetroLayout'", ConstraintLayout.class);
        // Three RecyclerView fields: the saved-address list, the other-address list and the store
        // list; each needs its own id in the layout.
        fragment.bookmarkedAddressesRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.bookmarked_addresses_recycler_view, "field 'bookmarkedAddressesRecyclerView'"), R.id.bookmarked_addresses_recycler_view, "field 'bookmarkedAddressesRecyclerView'", RecyclerView.class);
        fragment.otherAddressesRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.other_addresses_recycler_view, "field 'otherAddressesRecyclerView'"), R.id.other_addresses_recycler_view, "field 'otherAddressesRecyclerView'", RecyclerView.class);
        fragment.storesRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.stores_recycler_view, "field 'storesRecyclerView'"), R.id.stores_recycler_view, "field 'storesRecyclerView'", RecyclerView.class);
        fragment.choose = Utils.castView(Utils.findRequiredView(view, R.id.choose, "field 'choose'"), R.id.choose, "field 'choose'", TextView.class);
        fragment.noCarLabel = Utils.castView(Utils.findRequiredView(view, R.id.no_car_label, "field 'noCarLabel'"), R.id.no_car_label, "field 'noCarLabel'", TextView.class);
        // The field name differs from its id, color_image_selected, so a rename of either must
        // keep the id string intact.
        fragment.colorImage = Utils.castView(Utils.findRequiredView(view, R.id.color_image_selected, "field 'colorImage'"), R.id.color_image_selected, "field 'colorImage'", CircleImageView.class);
        fragment.makerImage = Utils.castView(Utils.findRequiredView(view, R.id.maker_image, "field 'makerImage'"), R.id.maker_image, "field 'makerImage'", CircleImageView.class);
        fragment.makerOtherText = Utils.castView(Utils.findRequiredView(view, R.id.maker_other_text, "field 'makerOtherText'"), R.id.maker_other_text, "field 'makerOtherText'", TextView.class);
        fragment.plateNumber = Utils.castView(Utils.findRequiredView(view, R.id.plate_number, "field 'plateNumber'"), R.id.plate_number, "field 'plateNumber'", TextView.class);
        // Both maker and car color slots are FrameLayouts that wrap the circle images bound above.
        fragment.makerColor = Utils.castView(Utils.findRequiredView(view, R.id.maker_color, "field 'makerColor'"), R.id.maker_color, "field 'makerColor'", FrameLayout.class);
        fragment.carColor = Utils.castView(Utils.findRequiredView(view, R.id.car_color, "field 'carColor'"), R.id.car_color, "field 'carColor'", FrameLayout.class);
        // MaterialButton, so the back control is cast to the Material class and not the generic
        // Button used for add and confirm.
        fragment.back = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        // AppCompatTextView taken from the other package's R id set, same as the add button.
        fragment.title = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", AppCompatTextView.class);
        fragment.topLogo = Utils.castView(Utils.findRequiredView(view, R.id.topLogo, "field 'topLogo'"), R.id.topLogo, "field 'topLogo'", ImageView.class);
        fragment.mainLayout = Utils.castView(Utils.findRequiredView(view, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
        // Last lookup; by the time this returns, every field listed above is non-null or an
        // exception has been thrown.
        fragment.storesContainer = Utils.castView(Utils.findRequiredView(view, R.id.stores_container, "field 'storesContainer'"), R.id.stores_container, "field 'storesContainer'", LinearLayout.class);
    }

    /**
     * Clears nothing: the fragment's view fields keep pointing at the views after this returns.
     */
    @Override
    public void unbind() {
    }
}
