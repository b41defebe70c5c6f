/*
 * Lets the customer choose how and where an order is fulfilled. setOrderTypes builds one button
 * per offered type. selectOrderType stores the choice in AppCache, which other screens read, and
 * switches between the address lists and the store list. The confirm button hands the chosen
 * address or store to the presenter. The fragment is also the presenter's view: onCreate creates
 * an OrderPresenter around it, and onViewCreated gives it a geocoder and starts it. The adapters
 * read their rows from that shared presenter, so this class only refreshes them. setupViews must
 * run before any list callback, because setAddressLists, setStoreLists and onRefresh use the
 * adapters it creates.
 */
package com.ixravel.order.views;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import adapters.AddressesAdapter;
import adapters.StoresAdapter;
import app.cart.AppCache;
import app.cart.LanguageManager;
import app.order.presenter.OrderPresenter;
import app.order.presenter.OrderSelectionPresenter;
import app.order.presenter.OrderSelectionView;
import app.ui2.BaseFragment;
import de.hdodenhof.circleimageview.CircleImageView;
import translation.TranslationUtils;

/**
 * Order type chooser: delivery to a saved address, pickup from a store, car (curbside) or dine-in,
 * as the concept offers them.
 */
public class OrderTypeFragment extends BaseFragment implements OrderSelectionPresenter {
    @BindView(R.id.types_container)
    public LinearLayout typesContainer;
    @BindView(R.id.empty_addresses)
    public LinearLayout emptyAddresses;
    @BindView(R.id.sliding_panel)
    public SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.order_type_container)
    public RelativeLayout orderTypeContainer;
    @BindView(R.id.order_type_note_container)
    public MaterialCardView orderTypeNoteContainer;
    @BindView(R.id.order_type_label)
    public TextView orderTypeLabel;
    @BindView(R.id.order_type_location)
    public TextView orderTypeLocation;
    @BindView(R.id.order_type_note_label)
    public TextView orderTypeNoteLabel;
    @BindView(R.id.order_type_note)
    public TextView orderTypeNote;
    @BindView(R.id.empty_addresses_title)
    public TextView emptyAddressesTitle;
    @BindView(R.id.empty_addresses_subtitle)
    public TextView emptyAddressesSubtitle;
    @BindView(R.id.empty_addresses_message)
    public TextView emptyAddressesMessage;
    @BindView(R.id.bookmarked_addresses_label)
    public TextView bookmarkedAddressesLabel;
    @BindView(R.id.other_addresses_label)
    public TextView otherAddressesLabel;
    @BindView(R.id.delivery_container)
    public ConstraintLayout deliveryContainer;
    @BindView(R.id.empty_add)
    public Button emptyAdd;
    @BindView(company.tap.gosellapi.R.id.add)
    public Button add;
    @BindView(R.id.confirm)
    public Button confirm;
    @BindView(R.id.location)
    public FloatingActionButton location;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.non_elvetro_layout)
    public LinearLayout nonElvetroLayout;
    @BindView(R.id.elvetro_layout)
    public ConstraintLayout elvetroLayout;
    @BindView(R.id.bookmarked_addresses_recycler_view)
    public RecyclerView bookmarkedAddressesRecyclerView;
    @BindView(R.id.other_addresses_recycler_view)
    public RecyclerView otherAddressesRecyclerView;
    @BindView(R.id.stores_recycler_view)
    public RecyclerView storesRecyclerView;
    @BindView(R.id.choose)
    public TextView choose;
    @BindView(R.id.no_car_label)
    public TextView noCarLabel;
    @BindView(R.id.color_image_selected)
    public CircleImageView colorImage;
    @BindView(R.id.maker_image)
    public CircleImageView makerImage;
    @BindView(R.id.maker_other_text)
    public TextView makerOtherText;
    @BindView(R.id.plate_number)
    public TextView plateNumber;
    @BindView(R.id.maker_color)
    public FrameLayout makerColor;
    @BindView(R.id.car_color)
    public FrameLayout carColor;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.topLogo)
    public ImageView topLogo;
    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;
    @BindView(R.id.stores_container)
    public LinearLayout storesContainer;

    /**
     * Created in onCreate and possibly replaced later by onData. The adapters and click handlers
     * use whichever presenter this field holds when they are built or run.
     */
    public OrderSelectionView presenter;
    /**
     * Null until setupViews runs. Rows are selected by index in selectedIndex, which the confirm
     * handler reads; a negative value means no row is picked.
     */
    public AddressesAdapter bookmarkedAddressesAdapter;
    public AddressesAdapter otherAddressesAdapter;
    public StoresAdapter storesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists, so onViewCreated and setupViews can rely on it being
        // non-null.
        presenter = new OrderPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_type, container, false);
        // Fills every @BindView field from the inflated layout; each of those fields is null until
        // this line runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Address lookups use en-US or ar-SA to match the app language.
        Locale locale = LanguageManager.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa");
        // The presenter gets the geocoder before start() is called.
        presenter.setGeocoder(new Geocoder(getActivity(), locale));
        presenter.start();
        // Loading is ended elsewhere, by the callbacks that call the activity's onSecondaryAction
        // (setAddressLists, setStoreLists, onSuccess, onWarning).
        presenter.showLoadingView();
    }

    @Override
    public void onData(OrderSelectionView presenter) {
        // Adapters that setupViews has already created keep the presenter they were built with;
        // only later reads of this field see the new one.
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(v -> getActivity().onBackPressed());
        bookmarkedAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The two address adapters differ only in the third argument: true for the bookmarked
        // list, false for the other list. The confirm handler later asks the presenter for the
        // address at the selected index of each.
        bookmarkedAddressesAdapter = new AddressesAdapter(getActivity(), presenter, true, false);
        bookmarkedAddressesRecyclerView.setAdapter(bookmarkedAddressesAdapter);
        otherAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        otherAddressesAdapter = new AddressesAdapter(getActivity(), presenter, false, false);
        otherAddressesRecyclerView.setAdapter(otherAddressesAdapter);
        storesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        storesAdapter = new StoresAdapter(presenter, true);
        storesRecyclerView.setAdapter(storesAdapter);

        // One listener serves both the empty-state button and the regular add button. Each opens
        // AddressActivity, and this class does nothing itself on return.
        View.OnClickListener addAddress = v -> startActivity(new Intent(getActivity(), AddressActivity.class));
        add.setOnClickListener(addAddress);
        emptyAdd.setOnClickListener(addAddress);
        // The location button only asks the presenter to refresh; any new data comes back through
        // the list callbacks.
        location.setOnClickListener(v -> presenter.refreshMenu());
        confirm.setOnClickListener(v -> {
            // Delivery goes to the selected address, every other type to the selected store.
            if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY) {
                Address address = null;
                // A bookmarked selection takes precedence. For example, bookmarked index -1 with
                // other index 2 resolves through getStoreAddress(2), while bookmarked 0 with other
                // 2 uses getSavedAddress(0).
                if (bookmarkedAddressesAdapter.selectedIndex >= 0) {
                    address = presenter.getSavedAddress(bookmarkedAddressesAdapter.selectedIndex);
                } else if (otherAddressesAdapter.selectedIndex >= 0) {
                    address = presenter.getStoreAddress(otherAddressesAdapter.selectedIndex);
                }
                // With no address picked, the tap does nothing and no loading is started.
                if (address == null) {
                    return;
                }
                ((BaseActivity) getActivity()).onPrimaryAction();
                // onPrimaryAction runs first, so loading is already on when the presenter receives
                // the address.
                presenter.setDeliveryAddress(address);
            } else {
                ((BaseActivity) getActivity()).onPrimaryAction();
                // The presenter receives the stores adapter's current index as it stands, together
                // with true.
                presenter.updateSelection(true, storesAdapter.selectedIndex);
            }
        });
        // The panel starts hidden; nothing else in this class opens it.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public void setupTranslations() {
        // Each call passes a translation key, the English fallback text and the view to fill.
        TranslationUtils.setTranslatedText("order_type_caps", "ORDER TYPE", title);
        TranslationUtils.setTranslatedText("back", "Back", back);
        TranslationUtils.setTranslatedText("bookmarked_addresses", "Bookmarked addresses", bookmarkedAddressesLabel);
        TranslationUtils.setTranslatedText("other_addresses", "Other addresses", otherAddressesLabel);
        TranslationUtils.setTranslatedText("no_addresses_yet", "No addresses yet", emptyAddressesTitle);
        TranslationUtils.setTranslatedText("add_an_address", "Add an address", emptyAddressesSubtitle);
        TranslationUtils.setTranslatedText("to_order_delivery", "to order for delivery", emptyAddressesMessage);
        TranslationUtils.setTranslatedText("add_address_caps", "ADD ADDRESS", emptyAdd);
        // Both add buttons share one key, so they always read the same.
        TranslationUtils.setTranslatedText("add_address_caps", "ADD ADDRESS", add);
        TranslationUtils.setTranslatedText("confirm_caps", "CONFIRM", confirm);
        TranslationUtils.setTranslatedText("choose_a_branch", "Choose a branch", choose);
        TranslationUtils.setTranslatedText("no_car_added", "No car added yet", noCarLabel);
    }

    /**
     * One button per offered type; car orders are the curbside (elvetro) type.
     */
    @Override
    public void setOrderTypes(Set<OrderType> types) {
        // Clearing first means repeated calls replace the buttons instead of adding more.
        typesContainer.removeAllViews();
        // Buttons appear in the set's iteration order. NONE never gets a button, and an empty set
        // leaves the container empty.
        for (OrderType type : types) {
            if (type == OrderType.NONE) {
                continue;
            }
            MaterialButton button = new MaterialButton(getActivity());
            button.setText(orderTypeName(type));
            // Each lambda captures its own loop value, so every button selects the type it shows.
            button.setOnClickListener(v -> selectOrderType(type));
            typesContainer.addView(button);
        }
    }

    /**
     * PICKUP and any type without its own case, NONE included, fall through to the pickup text.
     */
    public String orderTypeName(OrderType type) {
        switch (type) {
            case DELIVERY:
                return AppCache.getInstance().getTranslationOrDefault("delivery", "Delivery");
            case DINE_IN:
                return AppCache.getInstance().getTranslationOrDefault("dine_in", "Dine-in");
            case ELVETRO:
                return AppCache.getInstance().getTranslationOrDefault("car", "Car");
            default:
                return AppCache.getInstance().getTranslationOrDefault("pickup", "Pickup");
        }
    }

    public void selectOrderType(OrderType type) {
        // AppCache is shared state: the confirm handler here reads the type back, and
        // PaymentActivity reads it to label its screen.
        AppCache.getInstance().setOrderType(type);
        orderTypeLabel.setText(orderTypeName(type));
        // For example, DELIVERY shows deliveryContainer and hides storesContainer. ELVETRO hides
        // deliveryContainer, shows storesContainer, and swaps nonElvetroLayout for elvetroLayout.
        // PICKUP and DINE_IN show the stores with nonElvetroLayout.
        boolean delivery = type == OrderType.DELIVERY;
        deliveryContainer.setVisibility(delivery ? View.VISIBLE : View.GONE);
        storesContainer.setVisibility(delivery ? View.GONE : View.VISIBLE);
        elvetroLayout.setVisibility(type == OrderType.ELVETRO ? View.VISIBLE : View.GONE);
        nonElvetroLayout.setVisibility(type == OrderType.ELVETRO ? View.GONE : View.VISIBLE);
        // The presenter is told only whether the mode is delivery, not which non-delivery type was
        // chosen.
        presenter.setDeliveryMode(delivery);
    }

    /**
     * Asks for a label for the address; BookmarkAddressHandler saves it through the presenter.
     */
    @Override
    public void bookmarkAddress(Address address) {
        BookmarkAddressDialogFragment dialog = new BookmarkAddressDialogFragment();
        dialog.address = address;
        // The address and the save listener are both set before show(), so the dialog has them
        // when it opens.
        dialog.saveListener = new BookmarkAddressHandler(this, (BaseActivity) getActivity(), address);
        dialog.show(getChildFragmentManager(), BookmarkAddressDialogFragment.class.getSimpleName());
    }

    @Override
    public void setAddressLists(ArrayList<Address> savedAddresses, ArrayList<Address> otherAddresses) {
        ((BaseActivity) getActivity()).onSecondaryAction();
        // The empty state appears only when both lists are empty. If only one is empty, just its
        // label is hidden and the scroll view stays.
        boolean empty = savedAddresses.isEmpty() && otherAddresses.isEmpty();
        emptyAddresses.setVisibility(empty ? View.VISIBLE : View.GONE);
        nestedScrollView.setVisibility(empty ? View.GONE : View.VISIBLE);
        bookmarkedAddressesLabel.setVisibility(savedAddresses.isEmpty() ? View.GONE : View.VISIBLE);
        otherAddressesLabel.setVisibility(otherAddresses.isEmpty() ? View.GONE : View.VISIBLE);
        // The lists are not passed to the adapters, which read from the presenter, so a refresh is
        // all that is needed here.
        bookmarkedAddressesAdapter.notifyDataSetChanged();
        otherAddressesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setStoreLists(ArrayList<Store> stores, ArrayList<Store> unmodifiableList) {
        ((BaseActivity) getActivity()).onSecondaryAction();
        // As with addresses, the store data stays with the presenter and only the adapter is
        // notified.
        storesAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectStore(int position, Store store, boolean isHomeStore) {
        // The header's location line shows the store's name, replacing any earlier address label.
        orderTypeLocation.setText(store.getAttributes().getName());
    }

    @Override
    public void selectDeliveryAddress(Address address) {
        // A delivery address is shown by its label, not its full address line.
        orderTypeLocation.setText(address.getAttributes().getLabel());
    }

    @Override
    public void showAddressLine(String addressLine) {
        orderTypeLocation.setText(addressLine);
    }

    @Override
    public void onSuccess(String body) {
        ((BaseActivity) getActivity()).onSecondaryAction();
        // Success leaves this screen through the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onWarning(String body) {
        ((BaseActivity) getActivity()).onSecondaryAction();
        // A warning keeps the customer on this screen, with the message shown as a short toast.
        Toast.makeText(getActivity(), body, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // All three adapters are refreshed, because any of them may depend on presenter data that
        // just changed.
        bookmarkedAddressesAdapter.notifyDataSetChanged();
        otherAddressesAdapter.notifyDataSetChanged();
        storesAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeAddress(Address address) {
        // The presenter has already dropped the address by this point; the lists only need
        // redrawing.
        onRefresh();
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void trackEvent(String key, HashMap<String, String> params, String label, double value) {
    }

    @Override
    public void refreshOrders() {
    }

    @Override
    public void showStoreDetails(Store store) {
    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng originLatLng, LatLng destinationLatLng, LatLngBounds bounds) {
    }

    @Override
    public void saveAddress(Address address) {
    }

    @Override
    public void loadStores() {
    }

    @Override
    public void loadOrderStatus(String codeName) {
    }

    @Override
    public void showOrderDetails(OrderDetails details) {
    }

    @Override
    public void updateStoreCode(Store store, String code) {
    }

    @Override
    public void showLocation(LatLng latLng, String addressLine) {
    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {
    }

    @Override
    public void requestAddressAt(LatLng latLng) {
    }

    @Override
    public void setOrderStatuses(ArrayList<OrderStatus> orderStatuses) {
    }

    @Override
    public void loadOrderDetails() {
    }

    @Override
    public void setHomeAddress(Address address) {
    }

    @Override
    public void moveMapTo(LatLng latLng) {
    }

    @Override
    public void submitCode(String code) {
    }
}
