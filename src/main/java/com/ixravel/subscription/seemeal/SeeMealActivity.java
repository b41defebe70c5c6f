/*
 * Activity whose only behaviour is to show the activity_see_meal layout after the base class's
 * onCreate has run.
 */
package com.ixravel.subscription.seemeal;

import android.os.Bundle;

import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;

public class SeeMealActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_meal);
    }
}
