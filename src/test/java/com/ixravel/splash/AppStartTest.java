package com.ixravel.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import backend.BackendServer;

import com.durratchina.android.R;
import com.ixravel.database.AppDatabase;
import com.ixravel.language.LanguageActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.onboarding.views.OnboardingActivity;

import fonts.FontUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app as its users start it: the manifest's launcher in the real application, against the
 * stand-in backend. With -Dscreens=DIR it saves a PNG of each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The app's singletons outlive a test's application; a new process starts without them. */
    @After
    public void endProcess() {
        AppDatabase.instance = null;
        AppPreferences.instance = null;
        AppCache.instance = null;
        LanguageManager.instance = null;
        FontUtils.instance = null;
    }

    /** Runs the main looper and the backend's answers until the screen starts the next one. */
    private static Intent next(Activity activity) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        if (type != MainActivity.class) save(activity);
        return activity;
    }

    /** Lets the menu load and the screen settle. */
    private static void settle(Activity activity, String expectedText) throws Exception {
        for (int i = 0; i < 300 && !texts(activity.getWindow().getDecorView()).contains(expectedText); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        save(activity);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static int shots;

    private static void save(Activity activity) throws Exception {
        String dir = System.getProperty("screens");
        if (dir == null) return;
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File(dir).mkdirs();
        String name = String.format(Locale.ROOT, "%02d-%s.png", ++shots, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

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
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Soups", "Noodles", "Drinks")));

        // The drawer's language switch restarts through the splash into the Arabic menu.
        main.findViewById(R.id.language_arabic).performClick();
        SplashActivity restart = open(SplashActivity.class, next(main));
        MainActivity arabic = open(MainActivity.class, next(restart));
        settle(arabic, "مشروبات");
        shown = texts(arabic.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("شوربات", "نودلز", "مشروبات")));
        assertFalse(shown.contains("Soups"));
    }

    @Test
    public void aReturningUserGoesStraightToTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Cache", Context.MODE_PRIVATE).edit()
                .putBoolean("Language", true).putBoolean("Onboarding", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent next = next(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("home", false));
    }
}
