/*
 * Resolves the link that launched this activity through Firebase Dynamic Links and sends the user
 * onward. On success the link's URL is matched against paths under a deep-link host read from
 * resources. A matching path logs an Analytics event, writes the destination and its last path
 * segment into static AppConfig fields, and opens MainActivity. Anything unmatched, missing,
 * throwing or failed goes to SplashActivity instead, and every path finishes this activity.
 */
package com.ixravel.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.durratchina.android.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

import app.config.AppConfig;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class RouterActivity extends BaseActivity {

    /**
     * Filled only inside the success listener, so it stays empty until the link has resolved.
     */
    public String deepLinkPrefix = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        FirebaseDynamicLinks resolver = FirebaseDynamicLinks.getInstance();
        // Both listeners are bound to this activity, so the Tasks API drops them if the activity
        // stops before the lookup completes.
        resolver.getDynamicLink(getIntent().getData())
                .addOnSuccessListener(this, data -> {
                    // Every route check below puts this in front of its path, so a link on any
                    // other host matches nothing and ends on the splash screen.
                    deepLinkPrefix = "https://" + getResources().getString(R.string.deeplink_page);
                    String url = null;
                    if (data != null && data.getLink() != null) {
                        Uri deepLink = data.getLink();
                        if (deepLink != null) {
                            url = deepLink.toString();
                        }
                    }
                    if (url != null) {
                        try {
                            // Copies the link's extension data, or uses an empty bundle if there
                            // is none. The result is stored globally and also serves as the
                            // parameters of the Analytics event.
                            Bundle bundle = data.getExtensions() == null ? new Bundle() : new Bundle(data.getExtensions());
                            AppConfig.savedBundle = bundle;
                            // The checks run in this order and use contains, so the first match
                            // wins. A home link only logs its event and then reaches openSplash at
                            // the end of the try.
                            if (url.contains(deepLinkPrefix + "/home")) {
                                FirebaseAnalytics.getInstance(this).logEvent("home", bundle);
                            } else if (url.contains(deepLinkPrefix + "/categories/") || url.contains(deepLinkPrefix + "/category")) {
                                FirebaseAnalytics.getInstance(this).logEvent("category", bundle);
                                // get last part of url
                                String category = url.split("/")[url.split("/").length - 1];
                                // The destination and its identifier reach MainActivity through
                                // static AppConfig fields rather than through the intent.
                                AppConfig.selectedLocation = "categories";
                                AppConfig.selectedCountry = category;
                                openMain();
                                return;
                            } else if (url.contains(deepLinkPrefix + "/item/") || url.contains(deepLinkPrefix + "/item")) {

                                // openItem adds the item id to the bundle and logs its own event,
                                // so none is logged here.
                                openItem(this, url, bundle);
                                return;

                            } else if (url.contains(deepLinkPrefix + "/promotions/") || url.contains(deepLinkPrefix + "/promo")) {
                                FirebaseAnalytics.getInstance(this).logEvent("promo", bundle);
                                // get last part of url
                                String category = url.split("/")[url.split("/").length - 1];
                                AppConfig.selectedLocation = "promos";
                                AppConfig.selectedCountry = category;
                                openMain();
                                return;
                            } else if (url.contains(deepLinkPrefix + "/shoppingcart/") || url.contains(deepLinkPrefix + "/shopping-cart")) {
                                FirebaseAnalytics.getInstance(this).logEvent("cart", bundle);
                                // Cart links carry no identifier, so selectedCountry keeps
                                // whatever value it already held.
                                AppConfig.selectedLocation = "cart";
                                openMain();
                                return;
                            } else if (url.contains(deepLinkPrefix + "/order")) {
                                // This check comes last, so an order URL that also contains one of
                                // the earlier paths is routed there instead.
                                FirebaseAnalytics.getInstance(this).logEvent("order", bundle);
                                // get last part of url
                                String orderId = url.split("/")[url.split("/").length - 1];
                                AppConfig.selectedLocation = "order";
                                AppConfig.selectedCountry = orderId;
                                openMain();
                                return;
                            }
                            // Reached for home links and for any URL that matches no route.
                            openSplash(this);
                            return;
                        } catch (Exception e) {
                            // fall back to the splash screen below
                        }
                    }
                    // Reached when there is no link or URL, or when a step inside the try threw.
                    openSplash(this);

                })
                .addOnFailureListener(this, e -> {
                    // If the lookup fails, the error goes to stderr and the user still gets the
                    // normal start screen.
                    e.printStackTrace();
                    openSplash(this);
                });


    }

    /**
     * Starts the splash screen in a fresh task with the back stack cleared, marks it with the
     * "router" extra, then ends this activity.
     */
    public static void openSplash(RouterActivity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("router", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Changes the bundle it is given by adding product_id before logging. The caller passes the
     * same object it stored in AppConfig.savedBundle, so the saved bundle gains that key too.
     */
    public static void openItem(RouterActivity activity, String url, Bundle bundle) {
        // get last part of url
        String itemId = url.split("/")[url.split("/").length - 1];
        bundle.putString("product_id", itemId);
        FirebaseAnalytics.getInstance(activity).logEvent("item", bundle);

        AppConfig.selectedLocation = "items";
        AppConfig.selectedCountry = itemId;
        activity.openMain();
    }

    /**
     * Launches MainActivity in the current task. Finishing keeps this routing screen out of the
     * back stack.
     */
    public final void openMain() {
        startActivity(new Intent(RouterActivity.this, MainActivity.class));
        finish();
    }

}
