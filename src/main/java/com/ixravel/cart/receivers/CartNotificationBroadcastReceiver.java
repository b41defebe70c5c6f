/*
 * Posts an abandoned-cart reminder when the broadcast arrives while the app is in the background,
 * the concept's abandoned-cart alert value is positive and the cart is not empty. On Android O and
 * later it first creates a high-importance channel named after the app if none exists. It then
 * builds a notification with sound, lights in the theme's primary color, vibration and a big-text
 * message, whose tap opens MainActivity on the cart. Each post takes a new id from AppCache, so
 * earlier reminders are not replaced.
 */
package com.ixravel.cart.receivers;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixravel.main.MainActivity;

import company.tap.gosellapi.R;

import app.cart.AppCache;
import app.cart.ThemeColors;

public class CartNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
	ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
	ActivityManager.getMyMemoryState(runningAppProcessInfo);
	boolean isInBackground = runningAppProcessInfo.importance != 100;
	int cartTimer = AppCache.getInstance().getConcept().getAbandonedCartAlert();
	if(isInBackground && cartTimer > 0 && AppCache.getInstance().getCartItemCount() != 0){
	    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	    if(notificationManager != null) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		    // The channel is created only if absent; Android keeps an existing channel's sound,
		    // lights and vibration settings, so the values below take effect only on a newly
		    // created channel.
		    if(notificationManager.getNotificationChannel(context.getResources().getString(R.string.app_name)) == null) {
			android.app.NotificationChannel notificationChannel = new android.app.NotificationChannel(context.getResources().getString(R.string.app_name),
				context.getString(R.string.app_name),
				android.app.NotificationManager.IMPORTANCE_HIGH);
			notificationChannel.setDescription(context.getResources().getString(R.string.app_name));
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
				.build();
			notificationChannel.setSound(defaultSoundUri, audioAttributes);
			notificationChannel.enableLights(true);
			notificationChannel.enableVibration(true);
			// The mask drops the alpha byte and %06X prints the remaining RGB as six hex digits,
			// which "#FF" makes fully opaque; e.g. 0x80123456 becomes "#FF123456".
			notificationChannel.setLightColor(Color.parseColor("#FF" + String.format("%06X", 16777215 & ThemeColors.getPrimaryColor(context))));
			notificationChannel.setShowBadge(true);
			notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
			// The first value is the delay before vibrating; the rest alternate between vibrating
			// and pausing, in milliseconds.
			notificationChannel.setVibrationPattern(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400});
			notificationManager.createNotificationChannel(notificationChannel);
		    }
		}
	    }

	    // Set up notification
	    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name));
	    // small icon
	    builder.setSmallIcon(com.durratchina.android.R.drawable.notification);
	    String guid = com.bumptech.glide.f_2.getApplicationKey();
	    Bitmap bm;
	    // Two fixed application keys use the dedicated large notification drawable; every other
	    // key uses the splash drawable as the large icon.
	    if(guid.equalsIgnoreCase("UKFQD1wwUBev4PRP") || guid.equalsIgnoreCase("dYJux5BNAwTbEwEE")) {
		bm = BitmapFactory.decodeResource(context.getResources(), com.durratchina.android.R.drawable.notification_large);
	    } else {
		bm = BitmapFactory.decodeResource(context.getResources(), com.durratchina.android.R.drawable.splash);
	    }
	    builder.setLargeIcon(bm);
	    builder.setContentTitle(context.getResources().getString(R.string.app_name));
	    String notificationText = AppCache.getInstance().getTranslationOrDefault("abandon_alert_message", "We noticed that you added one or more items to your cart, but didn't continue to checkout. When you are ready, simply visit your cart to complete your order.");
	    builder.setContentText(notificationText);
	    NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
	    bigText.bigText(notificationText);
	    builder.setStyle(bigText);
	    builder.setSound(defaultSoundUri);
	    builder.setAutoCancel(true);
	    builder.setLights(Color.parseColor("#FF" + String.format("%06X", 0xFFFFFF & ThemeColors.getPrimaryColor(context))), 200, 200);
	    // maximum priority
	    builder.setPriority(2);
	    // -1 is DEFAULT_ALL, requesting the default sound, vibration and lights.
	    builder.setDefaults(-1);
	    // public on the lock screen
	    builder.setVisibility(1);
	    builder.setVibrate(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400});

	    // SINGLE_TOP lets a MainActivity already on top receive this intent instead of starting a
	    // new instance; only the cart extra is true.
	    Intent intent_notification = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    intent_notification.putExtra("home", false);
	    intent_notification.putExtra("menu", false);
	    intent_notification.putExtra("cart", true);
	    intent_notification.putExtra("settings", false);
	    // Request code 0 with FLAG_UPDATE_CURRENT means every reminder shares one PendingIntent
	    // whose extras are refreshed on each post.
	    builder.setContentIntent(PendingIntent.getActivity(context, 0, intent_notification, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));

	    int notificationId = AppCache.getInstance().getNotificationId();
	    // A stored 0 is mapped to 1, so ids start at 1; the next id is saved before posting, e.g.
	    // reading 5 posts id 5 and stores 6, and at Integer.MAX_VALUE - 1 the modulo stores 0,
	    // which the next call turns into 1.
	    if(notificationId == 0) {
		notificationId = 1;
	    }
	    AppCache.getInstance().setNotificationId((notificationId + 1) % Integer.MAX_VALUE);
	    if(notificationManager != null) {
		// The id is passed both as the tag text and as the numeric id.
		notificationManager.notify(String.valueOf(notificationId), notificationId, builder.build());
	    }
	}
    }
}
