/*
 * Runs a pager of onboarding pages with a dots indicator and a proceed button. The button moves
 * forward one page at a time. On the last page it stores an "Onboarding" flag in AppCache's shared
 * preferences, opens MainActivity with a scene transition and finishes. Back steps back a page
 * only from the last page; on any other page it sends the user to the home screen. onCreate binds
 * the views before it creates the presenter and calls start(), because setupViews and
 * setupTranslations read the bound fields.
 */
package com.ixravel.onboarding.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.cart.AppCache;
import app.onboarding.OnboardingPagerAdapter;
import app.onboarding.OnboardingPresenterImpl;
import app.onboarding.OnboardingView;
import app.onboarding.Presenter;

import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.core.app.ActivityOptionsCompat;

public class OnboardingActivity extends BaseActivity implements OnboardingView {

    public Presenter presenter;
    public OnboardingPagerAdapter adapter;

    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;
    @BindView(R.id.proceed)
    public Button proceed;
    @BindView(R.id.dots_indicator)
    public DotsIndicator dotsIndicator;


    @Override
    public void setupTranslations(){
        // The button text comes from the "continue_title" translation key, with no fallback text
        // passed here.
        proceed.setText(AppCache.getInstance().getTranslation("continue_title"));
    }
    @Override
    public void setupViews() {
        adapter = new OnboardingPagerAdapter(this);
        viewPager.setAdapter(adapter);
        dotsIndicator.setViewPager2(viewPager);

        // Color.parseColor throws IllegalArgumentException if the cached main color is not a valid
        // color string; the one parsed value tints both the selected dot and the button.
        int mainColor = Color.parseColor(AppCache.getInstance().getColorMain());
        dotsIndicator.setSelectedDotColor(mainColor);
        proceed.setBackgroundTintList(ColorStateList.valueOf(mainColor));
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last page index is getItemCount() - 1, so with two pages a tap on page 0
                // moves to page 1, and a tap on page 1 runs the finishing branch.
                if (viewPager.getCurrentItem() != adapter.getItemCount() - 1)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                else {
                    onPrimaryAction();
                    // The pager, button and dots are hidden before MainActivity starts, so they
                    // are not visible during the transition.
                    viewPager.setVisibility(View.INVISIBLE);
                    proceed.setVisibility(View.INVISIBLE);
                    dotsIndicator.setVisibility(View.INVISIBLE);
                    // apply() writes the flag asynchronously, and the code goes on without waiting
                    // for the write.
                    SharedPreferences.Editor editor = AppCache.getInstance().prefs.edit();
                    editor.putBoolean("Onboarding", true);
                    editor.apply();
                    Intent i = new Intent(OnboardingActivity.this, MainActivity.class);
                    i.putExtra("home", true);
                    Bundle b = ActivityOptionsCompat.makeSceneTransitionAnimation(OnboardingActivity.this).toBundle();
                    // The bundle from ActivityOptionsCompat carries the scene transition; a plain
                    // startActivity(i) would drop it.
                    OnboardingActivity.this.startActivity(i, b);
                    // finish() takes onboarding off the back stack, so Back from MainActivity does
                    // not return here.
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the last page steps back: with two pages, Back on page 1 shows page 0, and Back on
        // page 0 sends the home intent. super.onBackPressed() is never called, so Back never
        // closes this activity.
        if (viewPager.getCurrentItem() == adapter.getItemCount() - 1)
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        else {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            // FLAG_ACTIVITY_NEW_TASK is set on the launcher intent so that it opens the home
            // screen as its own task.
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);
        presenter = new OnboardingPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme and locale from BaseActivity are applied again on every resume, not only on
        // creation.
        applyThemeAndLocale();
    }

    @Override
    public void onData(Presenter presenter) {
        // The presenter passed in replaces the one created in onCreate.
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {

    }
}
