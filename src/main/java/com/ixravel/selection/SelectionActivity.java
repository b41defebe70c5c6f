/*
 * Screen where the user picks an ordering mode. It binds its views with ButterKnife and sets each
 * label through TranslationUtils from a key and a default text. Two buttons store mode 1 (quick
 * order) or mode 2 (subscriptions) in the shared AppCache. Either button then opens MainActivity
 * with the "home" extra and finishes this screen.
 */
package com.ixravel.selection;

import translation.TranslationUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.cart.AppCache;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

public class SelectionActivity extends BaseActivity {
    @BindView(R.id.quick_text)
    public AppCompatTextView quickText;
    @BindView(R.id.subscriptions_text)
    public AppCompatTextView subscriptionText;
    @BindView(R.id.mode)
    public AppCompatTextView mode;
    @BindView(R.id.image)
    public ImageView image;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        // Must come after setContentView, because binding looks the annotated views up in the
        // layout just inflated. Until this runs, the fields are null.
        ButterKnife.bind(this);
        // Defaults the shared mode to 1, so the cache already holds quick-order mode even if the
        // user leaves without choosing.
        AppCache.getInstance().setMode(1);
        image.setImageResource(R.drawable.header);
        TranslationUtils.setTranslatedText("subscriptions", "Subscriptions", subscriptionText);
        TranslationUtils.setTranslatedText("quick_order", "Quick Order", quickText);
        TranslationUtils.setTranslatedText("please_pick_a_mode", "Please pick a mode", mode);

    }

    @OnClick(R.id.quick_order)
    public void quickOrder() {
        AppCache.getInstance().setMode(1);
        Intent intent = new Intent(SelectionActivity.this, MainActivity.class);
        intent.putExtra("home", true);
        startActivity(intent);
        // Finishing takes the picker off the back stack, so pressing Back in MainActivity does not
        // return here.
        finish();
    }

    @OnClick(R.id.subscriptions)
    public void subs() {
        // Mode 2 replaces the default set in onCreate. MainActivity is then opened exactly as it
        // is for quick order.
        AppCache.getInstance().setMode(2);
        Intent intent = new Intent(SelectionActivity.this, MainActivity.class);
        intent.putExtra("home", true);
        startActivity(intent);
        finish();
    }
}
