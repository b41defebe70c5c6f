/*
 * WebView client that, after the default page-finished handling, calls the activity's
 * onSecondaryAction once a page has loaded.
 */
package browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixravel.browser.BrowserActivity;

public final class BrowserWebViewClient extends WebViewClient {
    public final BrowserActivity activity;

    public BrowserWebViewClient(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Runs on each finished page load, so it can fire more than once while the activity is
        // open.
        this.activity.onSecondaryAction();
    }
}
