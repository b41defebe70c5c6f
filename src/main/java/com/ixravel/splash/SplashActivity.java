/*
 * Splash screen that styles itself from the cached country settings, then either replays a
 * language-change transition or hands control to a SplashPresenter. onCreate binds the views and
 * creates the presenter. onResume reads the intent extras into the mode flags fromChangeLanguage,
 * conceptsMode, recreateMode and fromRouter, which setupViews, recreate and startWithAnimation
 * then read. After a language change the container rotates in and setupViews runs; 500 ms later
 * the container rotates out and MainActivity starts with no window transition. Otherwise the
 * presenter gets the recreate flag as its loading state and is started, and onData can later swap
 * in another presenter.
 */
package com.ixravel.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.animation.RotateAnimationHelper;
import app.cart.AppCache;
import app.ui2.SecondaryDialogButtonsStyler;
import app.home.LoadingView;
import app.home.SplashPresenter;
import app.home.SplashScreen;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.main.MainActivity;

import com.bumptech.glide.request.RequestOptions;

import localization.Localization;

public class SplashActivity extends BaseActivity implements SplashScreen {

    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;
    @BindView(company.tap.gosellapi.R.id.image)
    public ImageView image;
    @BindView(com.durratchina.android.R.id.vvSplash)
    public VideoView vvSplash;
    @BindView(com.durratchina.android.R.id.background)
    public ImageView background;


    /**
     * Starts as the SplashPresenter built in onCreate and is replaced whenever onData hands in
     * another LoadingView.
     */
    public LoadingView presenter;
    /**
     * Created on the first video setup and reused afterwards, so repeated setupViews calls anchor
     * only one controller to the video view.
     */
    public MediaController mediaController;
    /**
     * Set from the intent extra in onResume and cleared after the language-change setupViews call;
     * while it is true, setupViews enlarges the logo to four times its size.
     */
    public boolean fromChangeLanguage = false;

    /**
     * Read from the "concepts" extra and copied unchanged into the new intent when recreate
     * restarts this screen.
     */
    public boolean conceptsMode = false;
    /**
     * True when this screen was restarted through recreate. It enlarges the logo in onResume,
     * becomes the presenter's loading state, suppresses the zoom-in animation and turns zoom-out
     * into a shrink-and-fade.
     */
    public boolean recreateMode = false;
    /**
     * Read from the "router" extra on each resume whose intent has extras, and is false when the
     * key is absent.
     */
    public boolean fromRouter = false;

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupViews() {
        // Without a cached country a fixed light hex colour is used; Color.parseColor throws
        // IllegalArgumentException if the country's splashColor is not a parsable colour string.
        SupportedCountry country = AppCache.getInstance().getCountry();
        container.setBackgroundColor(Color.parseColor(country != null ? country.splashColor : "#FAFBFC"));

        SupportedCountry logoCountry = AppCache.getInstance().getCountry();
        // With no cached country the logo is shown by default, while the background and video
        // checks below default to off.
        if (logoCountry != null ? logoCountry.splashLogo : true) {
            if (fromChangeLanguage) {
                image.setScaleX(4f);
                image.setScaleY(4f);
            }
            image.setVisibility(View.VISIBLE);

        } else {
            image.setVisibility(View.GONE);
        }

        SupportedCountry backgroundCountry = AppCache.getInstance().getCountry();
        // A background image takes priority over video: when splashBackground is set, the logo's
        // picture is cleared to transparent and the video branch is never reached.
        if (backgroundCountry != null ? backgroundCountry.splashBackground : false) {
            image.setImageResource(android.R.color.transparent);
            background.setVisibility(View.VISIBLE);

        } else {
            SupportedCountry videoCountry = AppCache.getInstance().getCountry();
            // Video mode makes the logo and background INVISIBLE, so they keep their layout space.
            // It then plays the raw splash_video resource through an android.resource URI built
            // from this package name.
            if (videoCountry != null ? videoCountry.splashVideo : false) {
                vvSplash.setVisibility(View.VISIBLE);
                image.setVisibility(View.INVISIBLE);
                background.setVisibility(View.INVISIBLE);

                if (mediaController == null) {
                    mediaController = new MediaController(this);
                    mediaController.setAnchorView(vvSplash);
                }

                vvSplash.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + com.durratchina.android.R.raw.splash_video));
                vvSplash.requestFocus();
                vvSplash.start();

            } else
                image.setImageResource(com.durratchina.android.R.drawable.splash);
        }
    }

    public final void showUpdateDialog(String description, final String storeUrl) {
        String updateText = AppCache.getInstance().getTranslation("update");
        DialogInterface.OnClickListener updateClickListener = (dialog, id) -> {

            if (!storeUrl.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((storeUrl)));
                startActivity(intent);
            } else {
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                }

            }
        };

        String cancelText = AppCache.getInstance().getTranslation("cancel");
        DialogInterface.OnClickListener cancelClickListener = (dialog, id) -> {
            dialog.dismiss();
            finish();
        };

        onSecondaryAction();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through its
        // buttons.
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(description);

        secondaryDialog = builder.create();
        // Buttons are added to the created dialog rather than to the builder. A button whose
        // translation is the empty string is left out, and the styler receives both texts as they
        // are.
        if (!updateText.equals("")) secondaryDialog.setButton(DialogInterface.BUTTON_POSITIVE, updateText, updateClickListener);
        if (!cancelText.equals("")) secondaryDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, cancelClickListener);
        secondaryDialog.setOnShowListener(new SecondaryDialogButtonsStyler(this, updateText, cancelText));
        secondaryDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks the annotated views up in
        // the inflated layout.
        setContentView(com.durratchina.android.R.layout.activity_splash);
        ButterKnife.bind(this);
        this.presenter = new SplashPresenter(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the next onResume read the extras of the newest launch
        // instead of the first one.
        setIntent(intent);

    }

    @Override
    public final void onResume() {
        super.onResume();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("fromChangeLanguage")) {
                fromChangeLanguage = extras.getBoolean("fromChangeLanguage");
                // Only this extra is removed after reading, so a later resume with the same intent
                // does not replay the rotation; the concepts and recreate extras stay and are read
                // again.
                getIntent().removeExtra("fromChangeLanguage");

                if (fromChangeLanguage) {
                    // Rotates the container in from 90 to 0 degrees, with no end callback.
                    RotateAnimationHelper.startRotation(
                            90f, 0f, false,
                            findViewById(company.tap.gosellapi.R.id.container),
                            this.getWindowManager(),
                            null
                    );
                }
            }

            if (extras.containsKey("concepts")) conceptsMode = extras.getBoolean("concepts");
            if (extras.containsKey("recreate")) recreateMode = extras.getBoolean("recreate");
            fromRouter = extras.getBoolean("router", false);
        }

        if (fromChangeLanguage) {
            setupViews();
            // Cleared after setupViews has used it to enlarge the logo, so the next resume takes
            // the presenter path unless a new intent sets the flag again.
            fromChangeLanguage = false;
            // After 500 ms on the main thread the container rotates from 0 to -90 degrees.
            // MainActivity starts only in onEnd, with fromChangeLanguage set and window animations
            // disabled, so the rotation is the only visible transition.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("fromChangeLanguage", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    RotateAnimationHelper.startRotation(
                            0, -90, true,
                            findViewById(company.tap.gosellapi.R.id.container),
                            getWindowManager(),
                            new RotateAnimationHelper.AnimationCallback() {
                                @Override public void onStart() { }

                                @Override public void onEnd() {
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                }
                            }
                    );
                }
            }, 500);

        } else {
            // A recreated splash starts with the logo visible at four times its size, the state
            // that the shrink-and-fade exit in startWithAnimation begins from.
            if(recreateMode){
                image.setScaleX(4f);
                image.setScaleY(4f);
                image.setVisibility(View.VISIBLE);
            }
            presenter.setLoading(recreateMode);
            presenter.start();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back opens the home screen in a new task instead of calling super, so the splash is not
        // finished by a back press.
        Intent a = new Intent(Intent.ACTION_MAIN);
        a.addCategory(Intent.CATEGORY_HOME);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(a);
    }

    @Override
    public final void showProgress() {

    }

    /**
     * Posts the alert to the UI thread, so callers on any thread, such as presenter callbacks, can
     * use it.
     */
    public final void showMessage(String title, String message) {
        Runnable myRunnable = () -> Localization.showAlertDialog(this, title, message);
        runOnUiThread(myRunnable);
    }

    /**
     * Replaces the in-place rebuild: a fresh SplashActivity starts with the concepts flag copied
     * and recreate set to true, and this instance finishes.
     */
    @Override
    public final void recreate() {
        Intent intent = new Intent(SplashActivity.this, SplashActivity.class);
        intent.putExtra("concepts", conceptsMode);
        intent.putExtra("recreate", true);
        startActivity(intent);
        this.finish();
    }

    @Override
    public final void onData(LoadingView presenter) {
        this.presenter = presenter;
    }

    /**
     * Animates the logo and hands zoomIn and the intent to SplashAnimationListener. It returns
     * without animating for a zoom-in on a recreated screen, or when the cached concept key equals
     * a fixed key, ignoring case. Zoom-in and ordinary zoom-out load XML animations; a recreated
     * zoom-out builds a one-second shrink-and-fade set instead.
     */
    public final void startWithAnimation(boolean zoomIn, Intent intent) {

        if (zoomIn && recreateMode) return;
        if(AppCache.getInstance().getConceptKey().equalsIgnoreCase("CGqbTzpyKa9")) return;

        Animation anim = null;
        AnimationSet animationSet = null;
        Context context = getApplicationContext();

        if (zoomIn) {
            anim = AnimationUtils.loadAnimation(context, com.durratchina.android.R.anim.zoom_in);
        } else {
            anim = AnimationUtils.loadAnimation(context, com.durratchina.android.R.anim.zoom_out);

            if (recreateMode) {
                animationSet = new AnimationSet(true);

                // Scales relative to the view's own centre and multiplies the current 4x scale set
                // in onResume: 1f to 0.4f takes the logo from 4x to 1.6x on screen.
                Animation animationShrink = new ScaleAnimation(
                        1f, 0.4f, // Start and end values for the X axis scaling
                        1f, 0.4f, // Start and end values for the Y axis scaling
                        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                        Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
                animationShrink.setDuration(1000);
                animationShrink.setFillAfter(true);
                animationSet.addAnimation(animationShrink);

                // The fade is also kept in anim, so the listener below is attached to a member of
                // the set; both parts last 1000 ms, so the fade ends when the set does.
                anim = new AlphaAnimation(1f, 0f);
                anim.setDuration(1000);
                anim.setFillAfter(true);
                animationSet.addAnimation(anim);
            }
        }

        // Fill-after keeps the last frame, so the logo stays zoomed or faded until the next screen
        // takes over.
        anim.setFillAfter(true);
        anim.setAnimationListener(new SplashAnimationListener(this, zoomIn, intent));

        // Only one animation is started, because the set already contains anim.
        if (animationSet == null) {
            image.startAnimation(anim);
        } else {
            image.startAnimation(animationSet);
        }

    }

    public final void loadSplashImage(String url, RequestOptions options) {

        // The image request is built and run on the UI thread. submit() loads it into a future
        // that nobody waits on, so it only fills the caches for later screens.
        Runnable myRunnable = () -> {
            // The application context ties this request to the application's lifecycle rather than
            // to this activity.
            RequestBuilder request = Glide
                    .with(getApplicationContext())
                    .asDrawable()
                    .load(url)
                    .apply(options);
            request.submit();
        };
        runOnUiThread(myRunnable);
    }
}
