package com.ixravel.splash;

import static com.ixravel.AppDriver.latestMessage;
import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.settle;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.cart.AppCache;

import com.durratchina.android.R;
import com.google.gson.JsonParser;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.language.LanguageActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.onboarding.views.OnboardingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The app as its users start it: the manifest's launcher in the real application, against the
 * stand-in backend. With -Dscreens=DIR it saves a PNG of each screen it reaches.
 */
public class AppStartTest extends AppTest {
    /** A first run from the launcher, through the language chosen and the onboarding, to the main screen. */
    private static MainActivity firstRun(int languageButton) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = open(SplashActivity.class, launch);

        LanguageActivity language = open(LanguageActivity.class, next(splash));
        language.findViewById(languageButton).performClick();

        OnboardingActivity onboarding = open(OnboardingActivity.class, next(language));
        for (int page = 0; page < 10 && !onboarding.isFinishing(); page++) {
            onboarding.findViewById(R.id.proceed).performClick();
        }
        return open(MainActivity.class, next(onboarding));
    }

    @Test
    public void aFirstRunInArabicIsRightToLeftWithTheFirstCategorysItems() throws Exception {
        MainActivity main = firstRun(R.id.arabic);
        settle(main, "مشروبات");
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
        // The home page's strip shows the first category's items, which load after the strip.
        until(() -> texts(main.homePageFragment.viewPager).contains("شوربة حارة وحامضة"));
    }

    @Test
    public void firstRunChoosesTheLanguageReachesTheMenuAndSwitchesLanguage() throws Exception {
        MainActivity main = firstRun(R.id.english);
        settle(main, "Drinks");
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.containsAll(List.of("Soups", "Noodles", "Drinks")));
        assertEquals(List.of(), untranslated());

        // The drawer's language switch restarts through the splash into the Arabic menu.
        main.findViewById(R.id.language_arabic).performClick();
        SplashActivity restart = open(SplashActivity.class, next(main));
        MainActivity arabic = open(MainActivity.class, next(restart));
        settle(arabic, "مشروبات");
        shown = texts(arabic);
        assertTrue(shown.toString(), shown.containsAll(List.of("شوربات", "نودلز", "مشروبات")));
        assertFalse(shown.contains("Soups"));
    }

    @Test
    public void theStartStopsAtARequiredUpdateAndAtAConfigurationThatKeepsFailing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // An update to 4.1, above this 4.0.6 though it has fewer parts, is asked for first.
        backend.memory.forceUpdate = JsonParser.parseString("{\"version\":\"4.1\",\"need-update\":true,\"url\":\"\","
                + "\"message-english\":\"Please update the app\",\"message-arabic\":\"\"}").getAsJsonObject();
        SplashActivity splash = open(SplashActivity.class, launch);
        until(() -> "Please update the app".equals(latestMessage()));
        AppDriver.save(splash, ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        AppDriver.close(splash);

        // A configuration that the server keeps refusing is tried again, and then the failure is said.
        backend.memory.forceUpdate = null;
        backend.memory.applicationDown = true;
        SplashActivity again = open(SplashActivity.class, launch);
        until(() -> "An error occurred, please try again.".equals(latestMessage()));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /** Screens that nothing opens (see the README): keys that only they read are not served. */
    private static final List<String> UNREACHED = List.of("customer/login/", "com/ixravel/addresses/",
            "com/ixravel/auth/views/ForgotPasswordActivity", "com/ixravel/checkout/", "com/ixravel/concepts/",
            "com/ixravel/menu/viewholders/MenuItemViewHolder.", "com/ixravel/menu/viewholders/ModifierItem",
            "com/ixravel/order/views/OrderCompleteActivity", "com/ixravel/order/views/OrderStatusActivity",
            "com/ixravel/order/views/OrderTrackActivity", "com/ixravel/payment/views/PaymentDialogFragment",
            "com/ixravel/settings/", "com/ixravel/summary/", "com/ixravel/verification/views/CodeActivity");

    /**
     * The keys that the built sources read by name with no English fallback, where the
     * translations the app saved have no English or no Arabic text for them.
     */
    private static List<String> untranslated() throws Exception {
        JSONObject saved = new JSONObject(AppCache.getInstance().prefs.getString("Translations", "{}"));
        Pattern read = Pattern.compile("(?:getTranslation\\(\\s*(?:\\w+\\s*\\?\\s*)?|SharedHelpers\\.showTranslation\\(\\s*)\"(\\w+)\"(?:\\s*:\\s*\"(\\w+)\")?");
        List<String> missing = new ArrayList<>();
        Path sources = Paths.get("target/staged-src");
        try (Stream<Path> files = Files.walk(sources)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String name = sources.relativize(file).toString();
                if (UNREACHED.stream().anyMatch(name::startsWith)) continue;
                Matcher call = read.matcher(Files.readString(file));
                while (call.find()) {
                    for (int group = 1; group <= 2; group++) {
                        String key = call.group(group);
                        if (key == null || missing.contains(key)) continue;
                        JSONObject texts = saved.optJSONObject(key);
                        if (texts == null || texts.optString("en_US").isEmpty() || texts.optString("ar_SA").isEmpty()) missing.add(key);
                    }
                }
            }
        }
        return missing;
    }
}
