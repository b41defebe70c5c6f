/*
 * Shows a list of addresses as selectable rows. Each bind builds a "Deliver to" line whose lead
 * words are tinted with the theme color from ColorHelper. It also gives the row's card a click
 * listener carrying the address and its position, and marks the row checked when its id matches
 * selectedAddressId. To move the check mark, callers change selectedAddressId and refresh the
 * adapter.
 */
package com.ixravel.subscription.premade.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Address;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.functions.SharedHelpers;

import clicks.AddressClickListener;

import theme.ColorHelper;

import java.util.List;

public final class DeliveryAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Address> addresses;
    public AddressSelectionListener listener;
    /**
     * Compared with each address id on bind; any row whose id equals it shows the picked icon.
     */
    public String selectedAddressId = "";

    public DeliveryAddressAdapter(Context context, List<Address> addresses, AddressSelectionListener listener) {
        this.addresses = addresses;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(SharedHelpers.inflate(parent, R.layout.item_address_delivery, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderData holder = (ViewHolderData) viewHolder;
        Address address = addresses.get(position);
        String color = ColorHelper.getColor(context);
        String deliverTo = AppCache.getInstance().getTranslationOrDefault("deliver_to", "Deliver to");
        String label = address.getAttributes().getLabel();
        // An empty label falls back to the translated "Place", so the name always ends in a word.
        if (label.isEmpty())
            label = AppCache.getInstance().getTranslationOrDefault("place", "Place");
        // With label "Home" the name reads "<first name>'s Home", using the customer stored in
        // AppPreferences.
        String addressName = AppPreferences.instance.getCustomer().getAttributes().getFirstName() + "'s " + label;
        String addressText = "<font color=" + color + ">" + deliverTo + "</font>";
        // Html.fromHtml turns the font tag into a color span, and TextUtils.concat keeps that
        // span. Only "Deliver to" is tinted; the name after the space keeps the default color.
        holder.addressName.setText(TextUtils.concat(Html.fromHtml(addressText), " " + addressName));
        // A new listener is set on every bind, so a recycled card reports this row's address and
        // position instead of those it showed before.
        holder.addressMain.setOnClickListener(new AddressClickListener(this, address, position, addressName));
        boolean isSelected = selectedAddressId.equals(address.getId());
        // Both icons are set explicitly, so a recycled row never keeps a stale check mark.
        holder.checkImage.setImageResource(isSelected ? R.drawable.ic_picked_payment_type_svg : R.drawable.ic_rectangle_47);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public interface AddressSelectionListener {

    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.address_main)
        public MaterialCardView addressMain;
        @BindView(R.id.address_name)
        public AppCompatTextView addressName;
        @BindView(R.id.check_image)
        public ImageView checkImage;

        public ViewHolderData(View itemView) {
            super(itemView);
            // Runs DeliveryAddressAdapter$ViewHolderData_ViewBinding, which fills the three
            // annotated fields; they are null before this line.
            ButterKnife.bind(this, itemView);
        }
    }
}
