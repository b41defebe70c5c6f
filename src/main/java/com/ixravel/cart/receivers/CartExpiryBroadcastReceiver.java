/*
 * Handles a cart expiry broadcast, and acts only when the cart holds items. With the app in the
 * background it drops the cart, coupon, promotion and upsell state in AppCache and removes any
 * pending mukafaa redemption. In the foreground it hands expiry to the currently resumed
 * BaseActivity, and does nothing if none is set.
 */
package com.ixravel.cart.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixravel.base.BaseActivity;

import java.util.ArrayList;

import app.cart2.EmptyApiCallback;

import app.cart.AppCache;

import app.remote.ApiClient2;

public class CartExpiryBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
	ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
	ActivityManager.getMyMemoryState(runningAppProcessInfo);
	// 100 is IMPORTANCE_FOREGROUND, so any other importance value counts as background.
	boolean isInBackground = runningAppProcessInfo.importance != 100;
	if(AppCache.getInstance().getCartItemCount() != 0) {
	    if(isInBackground) {
		String mukafaaId = AppCache.getInstance().getMukafaaTransactionId();
		if(mukafaaId != null && !mukafaaId.isEmpty()) {
		    // The id is already held in a local, so clearing the cached transaction first does not
		    // affect the removal request, whose result is ignored.
		    AppCache.getInstance().clearMukafaaTransaction();
		    ApiClient2.getInstance().removeRedemption(mukafaaId, new EmptyApiCallback());
		}
		AppCache.getInstance().setCartMenuItems(new ArrayList<>());
		AppCache.getInstance().setUpsell2(true);
		AppCache.getInstance().setCoupon(null);
		AppCache.getInstance().setPromotion(null);
		AppCache.getInstance().setPromotionMenuItem(null);
	    } else {
		BaseActivity activity = BaseActivity.resumedActivity;
		if(activity != null) {
		    activity.handleOrderSessionExpired();
		}
	    }
	}
    }
}
