/*
 * Chooses slide animation resource ids based on LanguageManager.isEnglish, which is true for every
 * language except Arabic. Ids come from the app's own resources, from android.R and from a
 * library's R class. Every method calls LanguageManager.getInstance() without a null check, so the
 * language manager must be assigned first.
 */
package app.cart;

import com.durratchina.android.R;

/**
 * Shared slide-transition animation identifiers.
 * Each method returns the correct resource for the current language (EN/AR).
 */
public final class SlideAnimations {

    /** Forward transition. */
    public static int getForwardAnimation() {
        return LanguageManager.getInstance().isEnglish()
                ? R.anim.slide_in_left : R.anim.slide_out_right;
    }

    /** Backward transition. */
    public static int getBackwardAnimation() {
        return LanguageManager.getInstance().isEnglish()
                ? company.tap.gosellapi.R.anim.slide_out_left : R.anim.slide_in_right;
    }

    /** Forward transition using android.R resources. */
    public static int getSystemForwardAnimation() {
        return LanguageManager.getInstance().isEnglish()
                ? android.R.anim.slide_out_right : android.R.anim.slide_in_left;
    }

    /** Reverse backward animation. */
    public static int getReverseBackwardAnimation() {
        return LanguageManager.getInstance().isEnglish()
                ? R.anim.slide_in_right : company.tap.gosellapi.R.anim.slide_out_left;
    }
}
