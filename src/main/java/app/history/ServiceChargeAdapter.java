/*
 * Lists service charges as name and amount rows. The adapter keeps the given list and, on each
 * bind, writes the charge's name and its amount formatted through PriceFormatter2. It writes into
 * the two text views that ChargeViewHolder looks up once per row.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.ServiceCharge;

import java.util.List;

import app.cart.PriceFormatter2;

import org.jetbrains.annotations.NotNull;

public final class ServiceChargeAdapter extends RecyclerView.Adapter<ServiceChargeAdapter.ChargeViewHolder> {
    @NotNull
    public final List<ServiceCharge> charges;

    public ServiceChargeAdapter(@NotNull List<? extends ServiceCharge> charges) {
        // The cast keeps the caller's own list object rather than a copy, so later changes to that
        // list are what getItemCount and binding see.
        this.charges = (List<ServiceCharge>) charges;
    }

    @Override
    public int getItemCount() {
        return charges.size();
    }

    @Override
    public ChargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_charge, parent, false);
        return new ChargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChargeViewHolder holder, int position) {
        holder.nameView.setText(charges.get(position).getName());
        // The amount is turned into a double before formatting, so a null amount would throw here.
        holder.amountView.setText(PriceFormatter2.formatPrice(charges.get(position).getAmount().doubleValue()));
    }

    public final class ChargeViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public TextView nameView;
        @NotNull
        public TextView amountView;

        /**
         * Looks up both text views once per row so binding does not search the view tree each
         * time; the layout must contain both ids.
         */
        public ChargeViewHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.service_charge_label);
            this.nameView = (TextView)findViewById;
            View findViewById2 = view.findViewById(R.id.service_charge);
            this.amountView = (TextView)findViewById2;
        }
    }
}
