/*
 * Shows coupon rows while MenuView keeps the data: the row count is
 * MenuView.getSelectedPosition(), each row is a MenuCouponViewHolder over
 * item_digital_coupon_home, and binding is handed to MenuView.bindCoupon.
 */
package app.menu.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;
import app.menu.MenuView;

import com.durratchina.android.R;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;

// Coupon adapter class
public final class CouponAdapter extends RecyclerView.Adapter {
    public final MenuView menuView;
    public Context context;

    public CouponAdapter(Context context, MenuView model) {
        this.context = context;
        this.menuView = model;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.menuView.getSelectedPosition();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is given the same MenuView that later binds it.
        return new MenuCouponViewHolder(this.menuView, SharedHelpers.inflate(parent, R.layout.item_digital_coupon_home, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only MenuCouponViewHolder.
        final MenuCouponViewHolder couponViewHolder = (MenuCouponViewHolder) holder;
        this.menuView.bindCoupon(position, couponViewHolder);
    }
}
