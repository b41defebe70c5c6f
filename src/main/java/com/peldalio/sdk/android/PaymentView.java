/*
 * A WebView that shows the hosted payment page for one payment intent and reports the URLs it
 * navigates to. loadPayment builds the page address from the embed URL of the environment
 * currently set on PeldaLio, then stores a listener. The WebViewClient passes both history updates
 * and overridden loads to that listener. The WebChromeClient grants browser permission requests
 * only when they come from the same scheme, host and port as that embed URL.
 */
package com.peldalio.sdk.android;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentView extends WebView {

    /**
     * Null until loadPayment runs; callbacks that fire before then are dropped by the null checks
     * below.
     */
    @Nullable
    private Function1<? super String, Unit> urlChangesListener;

    public PaymentView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    private final void setupWebView() {
        setHorizontalScrollBarEnabled(false);

        final WebSettings webSettings = getSettings();
        // JavaScript and DOM storage are turned on for the hosted page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(@Nullable WebView webView, @Nullable String url, boolean force) {
                // Each history update passes its URL to the listener before the default handling
                // runs.
                Function1<? super String, Unit> urlChangesListener = PaymentView.this.urlChangesListener;
                if (urlChangesListener != null) {
                    urlChangesListener.invoke(url);
                }

                super.doUpdateVisitedHistory(webView, url, force);
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
                Function1<? super String, Unit> urlChangesListener = PaymentView.this.urlChangesListener;
                if (urlChangesListener != null) {
                    urlChangesListener.invoke(url);
                }

                view.loadUrl(url);

                return false;
            }
        });

        setWebChromeClient(new WebChromeClient() {


            @NotNull
            private Boolean captured = Boolean.FALSE;

            public void onPermissionRequest(@Nullable PermissionRequest request) {
                if (request != null && !captured) {
                    if (!isPaymentOrigin(request.getOrigin())) {
                        request.deny();
                        return;
                    }
                    captured = Boolean.TRUE;
                    // Grants all resources listed in the request, not a subset of them.
                    request.grant(request.getResources());
                }
            }
        });
    }

    private static boolean isPaymentOrigin(@Nullable Uri origin) {
        if (origin == null || origin.getScheme() == null || origin.getHost() == null) {
            return false;
        }
        Uri embed = Uri.parse(String.valueOf(PeldaLioEnvironmentKt.toSharedEnvironment(PeldaLio.INSTANCE.getEnvironment$androidsdk_release()).getEmbedUrl()));
        return origin.getScheme().equalsIgnoreCase(embed.getScheme())
                && origin.getHost().equalsIgnoreCase(embed.getHost())
                && origin.getPort() == embed.getPort();
    }

    public final void loadPayment(@NotNull String paymentIntentId, @NotNull Function1<? super String, Unit> urlChangesListener) {
        // The id is appended directly to the embed URL string with no separator added, so that
        // string must already end where the id belongs.
        loadUrl(PeldaLioEnvironmentKt.toSharedEnvironment(PeldaLio.INSTANCE.getEnvironment$androidsdk_release()).getEmbedUrl() + paymentIntentId);
        this.urlChangesListener = urlChangesListener;
    }
}
