package com.ixravel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.callback.PreferencesStore;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;

import com.durratchina.android.R;
import com.ixravel.database.AppDatabase;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.upsell.UpsellActivity;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.splash.SplashActivity;

import dates.DateFormatter;
import fonts.FontUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Drives the app as a user does, through its screens, for the job tests. */
public final class AppDriver {
    private static int shots;
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    private AppDriver() {
    }

    /** The app's singletons outlive a test's application; a new process starts without them. */
    public static void endProcess() {
        AppDatabase.instance = null;
        AppPreferences.instance = null;
        AppCache.instance = null;
        LanguageManager.instance = null;
        FontUtils.instance = null;
        PreferencesStore.instance = null;
        controllers.clear();
        DateFormatter.chatActive = false;
        // The screens set the chosen language as the default locale; a device starts in its own.
        Locale.setDefault(Locale.US);
    }

    /** The user leaves the screen (the app goes to the background). */
    public static void leave(Activity activity) {
        controllers.get(activity).pause().stop();
    }

    /** The screen that finished is destroyed, as the system does after it. */
    public static void close(Activity activity) {
        controllers.remove(activity).pause().stop().destroy();
    }

    /** The phone is turned: the screen is made again from its saved state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) {
        ActivityController<T> controller = (ActivityController<T>) controllers.remove(activity);
        T again = controller.recreate().get();
        controllers.put(again, controller);
        return again;
    }

    /** The process ended in the background: a new screen is made from the old one's saved state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T restore(T activity) throws Exception {
        Bundle state = new Bundle();
        controllers.remove(activity).pause().stop().saveInstanceState(state).destroy();
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).create(state);
        MapsStandIn.ready(controller.get());
        controller.start().restoreInstanceState(state).postCreate(state).resume().visible();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Runs the main looper and the backend's answers until the condition holds; fails if it never does. */
    public static void until(BooleanSupplier condition) throws Exception {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 300) throw new AssertionError("The wait ran out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Forgets the screens started so far, so that next() sees only what comes after. */
    public static void forgetStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** A screen brings the main screen forward with this intent (FLAG_ACTIVITY_REORDER_TO_FRONT). */
    public static void bringBack(MainActivity main, Intent intent) throws Exception {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<?> controller = controllers.get(main).pause().stop();
        controller.newIntent(intent);
        controller.restart().resume();
    }

    /** Runs until the screen starts the next one. */
    public static Intent next(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        if (next[0] == null) throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
        return next[0];
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        MapsStandIn.ready(controller.get());
        controller.start().postCreate(null).resume().visible();
        T activity = controller.get();
        controllers.put(activity, controller);
        if (type != MainActivity.class) save(activity);
        return activity;
    }

    /** A returning user (language and onboarding done) opens the app and waits for the menu. */
    public static MainActivity startToMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Cache", Context.MODE_PRIVATE).edit()
                .putBoolean("Language", true).putBoolean("Onboarding", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = open(MainActivity.class, next(open(SplashActivity.class, launch)));
        settle(main, "Drinks");
        return main;
    }

    /** From the menu, opens the item in its category: the item screen, loaded. */
    public static MenuItemActivity openItem(MainActivity main, String category, String item) throws Exception {
        tap(main, category);
        until(() -> texts(main).contains(item));
        tap(main, item);
        MenuItemActivity screen = open(MenuItemActivity.class, next(main));
        until(() -> screen.presenter.getCurrentItem() != null && texts(screen).contains(item));
        return screen;
    }

    /** From the home page, has the order delivered to the saved address with this line. */
    public static OrderTypeActivity deliverTo(MainActivity main, String line) throws Exception {
        main.homePageFragment.cardOrderTypeClicked();
        OrderTypeActivity orderType = open(OrderTypeActivity.class, next(main));
        until(() -> texts(orderType).contains(line));
        save(orderType);
        tap(orderType, line);
        tap(orderType, "Continue");
        until(() -> AppCache.getInstance().getOrderAddress() != null);
        return orderType;
    }

    /** Lets the screen load until it shows the text. */
    public static void settle(Activity activity, String expectedText) throws Exception {
        until(() -> texts(activity).contains(expectedText));
        save(activity);
    }

    /** The texts the screen shows. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a view shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The shown view with this text. */
    public static View withText(Activity activity, String text) {
        View found = withText(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("No \"" + text + "\" in " + texts(activity));
        return found;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a finger would: the nearest view that takes the click. */
    public static void tap(Activity activity, String text) {
        tap(withText(activity, text));
    }

    /** Taps the text shown in this part of the screen. */
    public static void tap(View part, String text) {
        View view = withText(part, text);
        if (view == null) throw new AssertionError("No \"" + text + "\" in " + texts(part));
        tap(view);
    }

    private static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The view with this id in the row (the nearest ancestor holding one) that shows the text. */
    public static View inRow(Activity activity, String text, int id) {
        View view = withText(activity, text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    /** Answers the dialog on screen with its positive button. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Draws the screen, as a device does each frame: what moves as it is drawn (a sliding panel) moves on. */
    public static Bitmap draw(Activity activity) {
        return draw(activity.getWindow().getDecorView());
    }

    /** Draws a window's root view as a frame does. */
    static Bitmap draw(View root) {
        if (root.isLayoutRequested()) {
            // A frame lays out what changed since the last before it draws.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** With -Dscreens=DIR, saves the screen as a PNG there. */
    public static void save(Activity activity) throws Exception {
        if (System.getProperty("screens") != null) write(draw(activity), activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    /** With -Dscreens=DIR, saves the screen dimmed under the dialog that it shows as a PNG there. */
    public static void save(Activity activity, Dialog dialog) throws Exception {
        if (System.getProperty("screens") == null) return;
        Bitmap bitmap = draw(activity);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0x99000000);
        View window = dialog.getWindow().getDecorView();
        canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
        window.draw(canvas);
        write(bitmap, window, activity.getClass().getSimpleName() + "-dialog");
    }

    /** Writes the picture, and beside it what a user can't use on it and each view's size and place. */
    private static void write(Bitmap bitmap, View root, String screen) throws Exception {
        String dir = System.getProperty("screens");
        new File(dir).mkdirs();
        String name = String.format(Locale.ROOT, "%02d-%s", ++shots, screen);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String faults = String.join("\n", ScreenCheck.faults(root));
        Files.write(Paths.get(dir, name + ".txt"), (faults + "\n----\n" + ScreenCheck.tree(root)).getBytes(StandardCharsets.UTF_8));
    }

    /** The names of the group's chosen modifiers. */
    public static List<String> selected(ModifierGroup group) {
        List<String> names = new ArrayList<>();
        for (ModifierItem modifier : group.getModifierItems()) {
            if (modifier.getAttributes().isSelected()) names.add(modifier.getAttributes().getName());
        }
        return names;
    }

    /** The message of the dialog last shown. */
    public static String latestMessage() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * From the home page: a chow mein in the bag for delivery to the saved home address, and the
     * cart's place order, which offers the upsells.
     */
    public static UpsellActivity placeDeliveryOrder(MainActivity main) throws Exception {
        deliverTo(main, "King Fahd Road 12");
        cartWithChowMein(main);
        main.findViewById(R.id.place_order).performClick();
        UpsellActivity upsell = open(UpsellActivity.class, next(main));
        until(() -> texts(upsell).contains("Fresh lemonade"));
        return upsell;
    }

    /** A chow mein in the bag, and the cart open. */
    public static void cartWithChowMein(MainActivity main) throws Exception {
        // The order-type screen's way back to the main screen is not followed: it is still there.
        forgetStarted(main);
        MenuItemActivity item = openItem(main, "Noodles", "Chicken chow mein");
        item.findViewById(R.id.total_container).performClick();
        next(item);
        main.findViewById(R.id.cart).performClick();
        until(() -> texts(main).contains("ITEMS IN YOUR CART"));
        forgetStarted(main);
    }

    /** The upsells skipped, the payment screen of that order, with its choices set up. */
    public static PaymentActivity payment(MainActivity main) throws Exception {
        UpsellActivity upsell = placeDeliveryOrder(main);
        tap(upsell, "SKIP THIS");
        PaymentActivity payment = open(PaymentActivity.class, next(upsell));
        until(() -> payment.cashPayment.hasOnClickListeners());
        return payment;
    }
}
