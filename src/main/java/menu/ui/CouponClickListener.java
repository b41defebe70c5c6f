/*
 * Forwards a coupon row tap to the holder's listener, using the adapter position read at click
 * time; RecyclerView reports NO_POSITION for a row being removed.
 */
package menu.ui;

import android.view.View;

import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;

public final class CouponClickListener implements View.OnClickListener {
    public final MenuCouponViewHolder couponHolder;

    public CouponClickListener(MenuCouponViewHolder couponHolder) {
        this.couponHolder = couponHolder;
    }

    @Override
    public final void onClick(View view) {
        MenuCouponViewHolder couponHolder = this.couponHolder;
        couponHolder.listener.onCouponClicked(couponHolder.getAdapterPosition());
    }
}
