/*
 * Shows a web page whose title and URL arrive as intent extras, inside an in-app WebView with a
 * back button and the cart hidden. Views are bound in onCreate, but all setup and loading happen
 * in onResume, guarded by loadPending so a page loads once per delivered intent. onNewIntent swaps
 * in the new intent and sets the flag again. If either extra is missing, an error dialog is shown
 * instead of the page.
 */
package com.ixravel.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;

import app.cart.AppCache;

import browser.BackClickListener;
import browser.BrowserWebViewClient;
import browser.DialogBackClickListener;

import translation.TranslationUtils;

public class BrowserActivity extends BaseActivity {

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.cart)
    public ConstraintLayout cart;

    /**
     * True until the current intent's URL has been loaded; it starts true so the first onResume
     * loads, and onNewIntent sets it again.
     */
    private boolean loadPending = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_browser);
	ButterKnife.bind(this);
    }

    @Override
    public final void onResume() {
	super.onResume();
	// Loads on the first resume and after each onNewIntent, so a URL delivered through
	// onNewIntent is picked up here rather than in onCreate.
	TranslationUtils.setTranslatedText("back", "Back", back);
	back.setVisibility(View.VISIBLE);
	back.setOnClickListener(new BackClickListener(this));
	cart.setVisibility(View.INVISIBLE);
	Bundle bundle = getIntent().getExtras();
	// Both extras are required; if either is missing nothing is loaded and the error dialog's
	// button is wired to the dialog back listener.
	if(bundle != null && bundle.containsKey("title") && bundle.containsKey("url")) {
	    title.setText(bundle.getString("title"));
	    webView.setWebViewClient(new BrowserWebViewClient(this));
	    webView.getSettings().setJavaScriptEnabled(true);
	    if(loadPending) {
		// The loading dialog shows only while a page loads; onPageFinished closes it.
		onPrimaryAction();
		webView.loadUrl(bundle.getString("url"));
		loadPending = false;
	    }
	} else {
	    showSingleButtonDialog(AppCache.getInstance().getTranslation("an_error_occurred"),
		    AppCache.getInstance().getTranslation("ok"), new DialogBackClickListener(this));
	}
    }

    @Override
    public final void onNewIntent(Intent intent) {
	super.onNewIntent(intent);
	// Replacing the stored intent lets the next onResume read the new extras through getIntent().
	this.setIntent(intent);
	loadPending = true;
    }

    @Override
    public final void onBackPressed() {
	super.onBackPressed();
	finish();
    }
}
