/*
 * Turns push messages and local text into system notifications, and registers new push tokens with
 * the server. onMessageReceived and the static showNotification take the same steps: on API 26 and
 * above they create a channel named after the app_name string if it is missing, build the
 * notification, and post it under an id from a counter kept in AppCache that both paths advance.
 * onNewToken saves the token, makes sure a lasting unique id exists and sends both to the server,
 * with customer details when a customer is saved; TokenRegistrationCallback handles the reply.
 */
package com.ixravel.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.remote.ApiClient;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixravel.splash.SplashActivity;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.ThemeColors;

import company.tap.gosellapi.R;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class FirebaseService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(@NotNull RemoteMessage message) {
        // Only messages that carry a notification payload are shown; data-only messages pass
        // through without posting anything.
        if (message.getNotification() != null) {
            // Type 2 is RingtoneManager.TYPE_NOTIFICATION, so the default notification sound is
            // used for both the channel and the builder.
            Uri sound = RingtoneManager.getDefaultUri(2);
            // The literal is Context.NOTIFICATION_SERVICE; a null manager skips creating the
            // channel and the final notify, but the builder is still filled.
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            // The channel is created only once, and Android keeps a channel's sound, lights and
            // vibration as they were at creation, so changing the settings below does not reach
            // devices that already have it.
            if (notificationManager != null && Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(getResources().getString(R.string.app_name)) == null) {
                // Importance 4 is IMPORTANCE_HIGH, so the notification makes a sound and can
                // appear as a heads-up.
                NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), 4);
                notificationChannel.setDescription(getResources().getString(R.string.app_name));
                // Content type 4 is sonification and usage 6 is notification ringtone.
                AudioAttributes build = new AudioAttributes.Builder().setContentType(4).setUsage(6).build();
                notificationChannel.setSound(sound, build);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                // Masking with 16777215 (0xFFFFFF) removes the alpha of the theme colour, and the
                // format adds FF back, so the light is always opaque; for example 0x80123456
                // becomes "#FF123456".
                notificationChannel.setLightColor(Color.parseColor(String.format("#FF%06X", new Object[]{Integer.valueOf(ThemeColors.getPrimaryColor(this) & 16777215)})));
                notificationChannel.setShowBadge(true);
                // Visibility 1 is VISIBILITY_PUBLIC, so the full content shows on the lock screen.
                notificationChannel.setLockscreenVisibility(1);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // This channel id must match the one created above; on API 26 and above, a
            // notification posted to a channel that does not exist is not shown.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), getResources().getString(R.string.app_name));
            mBuilder.setSmallIcon(com.durratchina.android.R.drawable.notification);
            // Some concepts use a dedicated large icon instead of the splash image
            String conceptKey = AppCache.getInstance().getConceptKey();
            if (conceptKey.equalsIgnoreCase("8BekUs4iUpc") || conceptKey.equalsIgnoreCase("Ula1ziyLKOo")) {
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), com.durratchina.android.R.drawable.notification_large));
            } else {
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), com.durratchina.android.R.drawable.splash));
            }
            // The body is also put in BigTextStyle so that long text can expand past one line.
            mBuilder.setContentTitle(message.getNotification().getTitle());
            mBuilder.setContentText(message.getNotification().getBody());
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(message.getNotification().getBody());
            mBuilder.setStyle(style);
            // Sound, lights, priority 2 (PRIORITY_MAX) and vibration set on the builder only
            // matter below API 26; from 26 on, the channel's settings apply.
            mBuilder.setSound(sound);
            mBuilder.setAutoCancel(true);
            mBuilder.setLights(Color.parseColor(String.format("#FF%06X", new Object[]{Integer.valueOf(ThemeColors.getPrimaryColor(this) & 16777215)})), 200, 200);
            mBuilder.setPriority(2);
            mBuilder.setDefaults(-1);
            mBuilder.setVisibility(1);
            mBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // A tap opens SplashActivity; SINGLE_TOP reuses it if it is already on top instead of
            // stacking a new copy.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // With request code 0 and FLAG_UPDATE_CURRENT, all these notifications share one
            // PendingIntent; a mutability flag is required when targeting API 31 and above.
            mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            // Each notification gets its own id so earlier ones are not replaced
            int notificationId = AppCache.getInstance().getNotificationId();
            // The counter starts at 1. Stored 0 posts id 1 and stores 2. Stored Integer.MAX_VALUE
            // - 1 posts that id and stores 0, so the next call posts 1 again.
            if (notificationId == 0) {
                notificationId = 1;
            }
            // The next id is saved before posting, so the counter advances even when the manager
            // is null.
            AppCache.getInstance().setNotificationId((notificationId + 1) % Integer.MAX_VALUE);
            if (notificationManager != null) {
                // The tag and the id together identify the notification, so cancelling or
                // replacing it needs both.
                String tag = String.valueOf(notificationId);
                Notification notification = mBuilder.build();
                notificationManager.notify(tag, notificationId, notification);
            }
        }
    }

    /**
     * Builds the same notification as onMessageReceived for a plain text message, with the app
     * name as the title. It can run from any Context and shares the channel and the AppCache id
     * counter with the pushed path, so ids stay distinct across both.
     */
    public static void showNotification(String message, Context ctx) {
        Uri sound = RingtoneManager.getDefaultUri(2);
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService("notification");
        if (notificationManager != null && Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(ctx.getResources().getString(R.string.app_name)) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(ctx.getResources().getString(R.string.app_name), ctx.getResources().getString(R.string.app_name), 4);
            notificationChannel.setDescription(ctx.getResources().getString(R.string.app_name));
            AudioAttributes build = new AudioAttributes.Builder().setContentType(4).setUsage(6).build();
            notificationChannel.setSound(sound, build);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.parseColor(String.format("#FF%06X", new Object[]{Integer.valueOf(ThemeColors.getPrimaryColor(ctx) & 16777215)})));
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(1);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, ctx.getResources().getString(R.string.app_name));
        mBuilder.setSmallIcon(com.durratchina.android.R.drawable.notification);
        // Some concepts use a dedicated large icon instead of the splash image
        String conceptKey = AppCache.getInstance().getConceptKey();
        if (conceptKey.equalsIgnoreCase("8BekUs4iUpc") || conceptKey.equalsIgnoreCase("Ula1ziyLKOo")) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), com.durratchina.android.R.drawable.notification_large));
        } else {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), com.durratchina.android.R.drawable.splash));
        }
        String appName = ctx.getResources().getString(R.string.app_name);
        mBuilder.setContentTitle(appName);
        mBuilder.setContentText(message);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        mBuilder.setStyle(style);
        mBuilder.setSound(sound);
        mBuilder.setAutoCancel(true);
        mBuilder.setLights(Color.parseColor(String.format("#FF%06X", new Object[]{Integer.valueOf(ThemeColors.getPrimaryColor(ctx) & 16777215)})), 200, 200);
        mBuilder.setPriority(2);
        mBuilder.setDefaults(-1);
        mBuilder.setVisibility(1);
        mBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        Intent intent = new Intent(ctx, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The content intent opens the splash screen; the flags combine FLAG_IMMUTABLE with
        // FLAG_UPDATE_CURRENT.
        mBuilder.setContentIntent(PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        // Each notification gets its own id so earlier ones are not replaced
        int notificationId = AppCache.getInstance().getNotificationId();
        if (notificationId == 0) {
            notificationId = 1;
        }
        AppCache.getInstance().setNotificationId((notificationId + 1) % Integer.MAX_VALUE);
        if (notificationManager != null) {
            String tag = String.valueOf(notificationId);
            Notification notification = mBuilder.build();
            notificationManager.notify(tag, notificationId, notification);
        }
    }

    /**
     * When the user removes the app's task, the service asks to be started again after the
     * superclass handling.
     */
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        startService(new Intent(this, FirebaseService.class));
    }

    @Override
    public final void onNewToken(String token) {
        // apply() writes to disk in the background but updates the in-memory preferences at once.
        AppPreferences.instance.prefs.edit().putString("firebase", token).apply();
        String uniqueId = AppPreferences.instance.getUniqueId();
        // A random UUID is made only when the stored id is empty, and it is reused on every later
        // token change.
        if (uniqueId.isEmpty()) {
            String uuid = UUID.randomUUID().toString();
            uniqueId = uuid;
            AppPreferences.instance.setUniqueId(uuid);
        }
        // Without a saved customer, both mobile and customerId stay null and are sent as null.
        String mobile = null;
        String customerId = null;
        if (AppPreferences.instance.hasCustomer()) {
            customerId = AppPreferences.instance.getCustomer().getId();
            // This concept sends the mobile number with the dialing code in place of its first digit
            if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
                // For example, dialing code 965 and mobile 050123 give 96550123; substring(1)
                // needs a mobile of at least one character.
                mobile = AppCache.getInstance().getConcept().getDialingCode() + AppPreferences.instance.getCustomer().getAttributes().getMobile().substring(1);
            } else {
                mobile = AppPreferences.instance.getCustomer().getAttributes().getMobile();
            }
        }
        // TokenRegistrationCallback stores the device id from the reply and then sends the
        // language.
        ApiClient.utilities().sendPushNotification(token, uniqueId, mobile, customerId, new TokenRegistrationCallback());
    }
}
