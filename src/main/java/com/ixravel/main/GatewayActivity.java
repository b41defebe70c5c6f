/*
 * Shows the splash layout, then at once starts MainActivity with a home flag and a force-location
 * flag and finishes itself.
 */
package com.ixravel.main;

import android.content.Intent;
import android.os.Bundle;

import app.cart.AppCache;

import com.ixravel.base.BaseActivity;

public class GatewayActivity extends BaseActivity {

    public GatewayActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.durratchina.android.R.layout.activity_splash);
        // Any nonzero force-location attribute counts as true, so 2 gives true and 0 gives false.
        boolean isForceLocation = AppCache.getInstance().getApplication().getAttributes().getForceLocation() != 0;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", true);
        intent.putExtra("forceLocation", isForceLocation);
        this.startActivity(intent);
        this.finish();
    }
}
