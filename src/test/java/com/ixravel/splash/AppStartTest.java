package com.ixravel.splash;

import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.settle;
import static com.ixravel.AppDriver.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.durratchina.android.R;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.language.LanguageActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.onboarding.views.OnboardingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app as its users start it: the manifest's launcher in the real application, against the
 * stand-in backend. With -Dscreens=DIR it saves a PNG of each screen it reaches.
 */
public class AppStartTest extends AppTest {
    @Test
    public void firstRunChoosesTheLanguageReachesTheMenuAndSwitchesLanguage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = open(SplashActivity.class, launch);

        LanguageActivity language = open(LanguageActivity.class, next(splash));
        language.findViewById(R.id.english).performClick();

        OnboardingActivity onboarding = open(OnboardingActivity.class, next(language));
        for (int page = 0; page < 10 && !onboarding.isFinishing(); page++) {
            onboarding.findViewById(R.id.proceed).performClick();
        }

        MainActivity main = open(MainActivity.class, next(onboarding));
        settle(main, "Drinks");
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.containsAll(List.of("Soups", "Noodles", "Drinks")));

        // The drawer's language switch restarts through the splash into the Arabic menu.
        main.findViewById(R.id.language_arabic).performClick();
        SplashActivity restart = open(SplashActivity.class, next(main));
        MainActivity arabic = open(MainActivity.class, next(restart));
        settle(arabic, "مشروبات");
        shown = texts(arabic);
        assertTrue(shown.toString(), shown.containsAll(List.of("شوربات", "نودلز", "مشروبات")));
        assertFalse(shown.contains("Soups"));
    }
}
