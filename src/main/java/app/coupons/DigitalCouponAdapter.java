/*
 * Shows the presenter's campaign list as RecyclerView rows. The row count and the binding of each
 * row both come from the presenter. Every row is a DigitalCouponViewHolder built from the
 * item_digital_coupons layout and given the presenter and the listener.
 */
package app.coupons;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import com.durratchina.android.R;
import com.ixravel.digitalcoupons.views.DigitalCouponViewHolder;

public final class DigitalCouponAdapter extends RecyclerView.Adapter {

    public final DigitalCouponPresenter presenter;

    /**
     * Declares no methods of its own. It is only handed through to each view holder.
     */
    public interface CouponListener {

    }

    public CouponListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DigitalCouponViewHolder(presenter, SharedHelpers.inflate(parent, R.layout.item_digital_coupons, parent, false), listener);
    }

    public DigitalCouponAdapter(DigitalCouponPresenter presenter, CouponListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return presenter.getCampaignCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are made, and it
        // always returns this type.
        DigitalCouponViewHolder digitalCouponViewHolder = (DigitalCouponViewHolder) holder;

        presenter.bindCampaign(position, digitalCouponViewHolder);
    }
}
