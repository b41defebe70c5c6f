/*
 * Starts the app fresh on a 360 by 740 dp phone and walks through language, onboarding, the main
 * screen and its home page entries, the drawer as a guest, sign-in, then the drawer entries when
 * signed in. Every step is made with ScreenCheck.touch, so a covered, hidden or off-screen control
 * fails at the touch. Each screen reached is then checked with usable, which saves its picture and
 * asserts that it has no faults.
 */
package com.ixravel;

import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.until;
import static com.ixravel.AppDriver.withText;
import static com.ixravel.ScreenCheck.touch;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.durratchina.android.R;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.language.LanguageActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.onboarding.views.OnboardingActivity;
import com.ixravel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The screens within a few touches of the start, on a phone of 360 by 740 dp, reached by touch:
 * each control and text that they show has a size, lies on the screen and is not covered.
 */
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTest {
    /** The screen, loaded, shows no control or text that a user can't see or reach. */
    private static <T extends Activity> T usable(T screen) throws Exception {
        // What the screen asked of the backend is answered and shown.
        if (!answered(20, 300)) throw new AssertionError("The wait ran out");
        // Saved before the assertion, so the picture exists even when the check fails.
        AppDriver.save(screen);
        // The expected list is empty, so a failure prints every fault under the screen's class
        // name.
        assertEquals(screen.getClass().getSimpleName(), List.of(), ScreenCheck.faults(screen.getWindow().getDecorView()));
        return screen;
    }

    /** Touches the control on the screen and checks the screen that it opens. */
    private static Activity opens(Activity from, View control) throws Exception {
        // The class comes from the started intent, so any screen can be opened; open asserts that
        // the intent names it.
        touch(control);
        Intent intent = next(from);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return usable(open(type, intent));
    }

    private static void drawer(MainActivity main) throws Exception {
        // Opens the drawer and checks the main screen with the drawer out.
        touch(main.findViewById(R.id.menu));
        usable(main);
    }

    @Test
    public void eachScreenWithinThreeTouchesOfTheStartCanBeSeenAndTouched() throws Exception {
        // No language or onboarding flags are set, so the splash leads to the language screen; the
        // verified account lets sign-in succeed later.
        verifiedAccount();
        Context app = RuntimeEnvironment.getApplication();
        SplashActivity splash = open(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        LanguageActivity language = usable(open(LanguageActivity.class, next(splash)));
        OnboardingActivity onboarding = (OnboardingActivity) opens(language, language.findViewById(R.id.english));
        while (!onboarding.isFinishing()) touch(usable(onboarding).findViewById(R.id.proceed));
        // Onboarding finishes once it has started the main screen, which is checked first on
        // arrival and again once the menu has loaded.
        MainActivity main = usable(open(MainActivity.class, next(onboarding)));
        until(() -> AppDriver.texts(main).contains("Drinks"));
        usable(main);

        // The home page's ways in.
        Activity orderType = opens(main, main.findViewById(R.id.card_order_type));
        // Each tab is touched and the order type screen checked again; the screen is left open.
        for (String tab : new String[] {"Pickup", "Dine-in"}) {
            touch(withText(orderType, tab));
            usable(orderType);
        }
        Activity coupons = opens(main, main.findViewById(R.id.findPromo));
        touch(withText(coupons, "Noodle week"));
        usable(coupons);
        opens(main, main.findViewById(R.id.findBranches));
        opens(main, main.findViewById(R.id.feedback));
        // Search opens within the main screen, so no new activity is awaited.
        touch(main.findViewById(R.id.card_search));
        usable(main);
        touch(withText(main, "Noodles"));
        // usable runs before the item is looked up, so the category's list is checked first.
        opens(main, withText(usable(main), "Chicken chow mein"));
        touch(main.findViewById(R.id.cart));
        usable(main);
        while (!main.findViewById(R.id.menu).isShown()) touch(main.findViewById(R.id.back));

        // The drawer's, for a guest; then signed in.
        drawer(main);
        opens(main, main.navigationLayout.findViewById(R.id.guest));
        // The drawer is opened again before each entry.
        drawer(main);
        AuthActivity auth = (AuthActivity) opens(main, main.navigationLayout.findViewById(R.id.signin));
        touch(withText(auth, "Register"));
        usable(auth);
        touch(withText(auth, "Sign in"));
        // Page 0 of the pager is the sign-in form.
        SignInFragment form = (SignInFragment) auth.pagerAdapter.getItem(0);
        touch(form.binding.forgotPassword);
        // The dialog is saved dimmed over the screen and checked on its own window.
        Dialog forgot = ShadowDialog.getLatestDialog();
        AppDriver.save(auth, forgot);
        assertEquals("the forgotten password", List.of(), ScreenCheck.faults(forgot.getWindow().getDecorView()));
        forgot.dismiss();
        // The fields are filled directly rather than typed.
        form.binding.phoneNumber.setText("500000001");
        form.binding.password.setText("secret123");
        // Drops earlier starts, so next(auth) sees only what sign-in starts.
        AppDriver.forgetStarted(auth);
        touch(form.binding.signIn);
        // Signing in starts a new MainActivity, and the signed-in walk uses that one.
        MainActivity signedIn = usable(open(MainActivity.class, next(auth)));
        until(() -> AppDriver.texts(signedIn).contains("Drinks"));
        // Each signed-in entry opens from a freshly opened drawer.
        for (int entry : new int[] {R.id.history, R.id.loyalty, R.id.account, R.id.favorites}) {
            drawer(signedIn);
            opens(signedIn, signedIn.navigationLayout.findViewById(entry));
        }
        // The notifications button is on the main screen, not in the drawer.
        opens(signedIn, signedIn.findViewById(R.id.notif));
    }
}
