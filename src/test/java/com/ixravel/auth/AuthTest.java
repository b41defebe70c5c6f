/*
 * Exercises signing in, registering, guests and verification codes by driving the real screens
 * with AppDriver and reading the backend's in-memory records through the inherited backend field.
 * Each test opens the app to the menu with startToMenu, sometimes after verifiedAccount or signIn
 * has seeded an account. It then reaches AuthActivity, GuestActivity or AccountActivity from the
 * main screen, following each started screen with open(..., next(...)). Results are checked on
 * three sides: what the screens show, what AppPreferences keeps for the customer, and what the
 * backend's memory recorded. The private helpers wait until a form's fragment has a view before
 * any of its fields is touched.
 */
package com.ixravel.auth;

import static com.ixravel.AppDriver.latestMessage;
import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.settle;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.durratchina.android.R;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonParser;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;
import com.ixravel.verification.views.CodeDialogFragment;

import customer.login.SmsReceiver;

import org.junit.Test;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Signing in, registering, guests and codes, against the stand-in backend. */
public class AuthTest extends AppTest {
    /** The sign-in screen, from the home page's account row. */
    private static AuthActivity signInScreen(MainActivity main) throws Exception {
        // The account row starts AuthActivity; next(main) takes that intent and open builds the
        // screen under the driver's controllers.
        main.homePageFragment.account.performClick();
        AuthActivity auth = open(AuthActivity.class, next(main));
        // Page 0 of the pager is the sign-in form; its binding fields can only be used once the
        // fragment has a view, so callers get the screen after this wait.
        until(() -> ((SignInFragment) auth.pagerAdapter.getItem(0)).getView() != null);
        return auth;
    }

    /**
     * Gives null while no dialog exists or it is hidden, so a wait on dialogMessage(auth) != null
     * waits for a showing message rather than reading a dismissed one.
     */
    private static String dialogMessage(AuthActivity auth) {
        return auth.mainDialog == null || !auth.mainDialog.isShowing() ? null
                : ((TextView) auth.mainDialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void signsInWithPhoneAndPasswordAfterRefusingBadOnes() throws Exception {
        verifiedAccount();
        MainActivity main = startToMenu();
        AuthActivity auth = signInScreen(main);
        SignInFragment form = (SignInFragment) auth.pagerAdapter.getItem(0);
        // This concept signs in by mobile: its field shows, the username's doesn't.
        assertTrue(form.binding.phoneNumber.isShown());
        // The mobile field shows and the username field is hidden, so this sign-in uses the phone
        // number.
        assertFalse(form.binding.username.isShown());
        // An empty number, then a short password, are refused on the screen.
        form.binding.signIn.performClick();
        // With the phone field empty, the number check fails first and fills its own error line.
        assertEquals("The phone number you entered is invalid", form.binding.phoneNumberError.getText().toString());
        form.binding.phoneNumber.setText("500000001");
        form.binding.password.setText("secret");
        form.binding.signIn.performClick();
        // The number now passes, and "secret" has 6 characters, fewer than the 8 the error names,
        // so the password check is the one that shows.
        assertEquals("The password needs at least 8 characters", form.binding.passwordError.getText().toString());
        // A wrong password is refused by the backend, with its message.
        form.binding.password.setText("secret999");
        form.binding.signIn.performClick();
        until(() -> dialogMessage(auth) != null);
        // "secret999" has 9 characters and passes the screen's checks, so it reaches the backend,
        // which refuses it; no customer is saved.
        assertEquals("The login or password is not correct", dialogMessage(auth));
        assertFalse(AppPreferences.instance.hasCustomer());

        // Dismissing lets dialogMessage return null again, so any later wait sees only a new
        // dialog.
        auth.mainDialog.dismiss();
        form.binding.password.setText("secret123");
        form.binding.signIn.performClick();
        // With the right password, AuthActivity starts the main screen.
        Intent home = next(auth);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(AppPreferences.instance.hasCustomer());
        assertEquals("7", AppPreferences.instance.getCustomer().getId());
        // The token the app saved under "Solo.Token" must map, in the backend's token table, to
        // the same customer id, so the session the device holds belongs to the signed-in account.
        assertEquals("7", backend.memory.tokens.get(RuntimeEnvironment.getApplication()
                .getSharedPreferences("Solo.Preferences", Context.MODE_PRIVATE).getString("Solo.Token", null)));
        // The device keeps that a password is set, not the password.
        String kept = AppPreferences.instance.prefs.getString("password", "");
        // The kept value doubles as the failure message; the check fails when nothing was kept or
        // when the plain password appears in it.
        assertFalse(kept, kept.isEmpty() || kept.contains("secret123"));
    }

    /** Types the code in the screen's code dialog on the number pad, a key a digit, and confirms it. */
    private static void enterCode(CodeDialogFragment dialog, String code) {
        // Clearing first drops the digits of an earlier attempt, so a second call types only the
        // new code.
        dialog.code.setText("");
        for (char digit : code.toCharArray()) {
            // Digit keycodes run in order, so KEYCODE_0 plus the digit is that digit's key: '7'
            // gives KEYCODE_0 + 7, which is KEYCODE_7. Only the down event is dispatched.
            dialog.code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + Character.digit(digit, 10)));
        }
        dialog.sendConfirm.performClick();
    }

    /** The register page, from the drawer's Register. */
    private static RegisterFragment registerPage(MainActivity main) throws Exception {
        main.register.performClick();
        AuthActivity auth = open(AuthActivity.class, next(main));
        // Page 1 of the pager is the register form.
        RegisterFragment form = (RegisterFragment) auth.pagerAdapter.getItem(1);
        until(() -> form.getView() != null);
        return form;
    }

    @Test
    public void registersAndVerifiesTheMobileWithTheCodeSentToIt() throws Exception {
        RegisterFragment form = registerPage(startToMenu());
        AuthActivity auth = (AuthActivity) form.requireActivity();
        form.firstName.setText("Omar Saleh");
        form.phoneNumber.setText("500000002");
        form.password.setText("omar12345");
        form.register.performClick();
        // The code dialog's field exists only after the app has shown it; by then the backend has
        // made the customer, and the first key of its customer map is read as that account's id.
        until(() -> auth.codeDialog != null && auth.codeDialog.code != null);
        String id = backend.memory.customers.keySet().iterator().next();
        // The new account starts unverified.
        assertEquals("unverified", backend.memory.customers.get(id).getAsJsonObject("attributes").get("status").getAsString());

        // A wrong code is refused; the one the stand-in sent is taken.
        String sent = backend.memory.codes.get(id);
        // Picks a code sure to differ from the sent one: "1111" when "0000" was sent, otherwise
        // "0000".
        enterCode(auth.codeDialog, sent.equals("0000") ? "1111" : "0000");
        // The refusal arrives as a dialog, read through latestMessage.
        until(() -> "The verification code is not correct".equals(latestMessage()));
        enterCode(auth.codeDialog, sent);
        Intent home = next(auth);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The right code turns the account to verified and stores it as the signed-in customer.
        assertEquals("verified", backend.memory.customers.get(id).getAsJsonObject("attributes").get("status").getAsString());
        assertEquals(id, AppPreferences.instance.getCustomer().getId());
    }

    @Test
    public void continuesAsAGuestInArabicWithTheCodeSentToTheMobile() throws Exception {
        // The drawer's language switch starts the app over in Arabic.
        MainActivity english = startToMenu();
        english.findViewById(R.id.language_arabic).performClick();
        // The Arabic switch starts the splash screen, which starts a new main screen; both are
        // opened in turn.
        MainActivity main = open(MainActivity.class, next(open(SplashActivity.class, next(english))));
        // Waits for the Arabic label of the drinks category, which shows the menu loaded in
        // Arabic.
        settle(main, "مشروبات");
        main.guest.performClick();
        GuestActivity guest = open(GuestActivity.class, next(main));
        // A single name is refused: a guest gives a full name.
        guest.firstName.setText("Huda");
        guest.phoneNumber.setText("500000003");
        guest.guest.performClick();
        // A one-word name fails the full-name check and shows its error.
        assertEquals(View.VISIBLE, guest.firstNameError.getVisibility());
        guest.firstName.setText("Huda Nasser");
        guest.guest.performClick();
        until(() -> guest.codeDialog != null && guest.codeDialog.code != null);
        String id = backend.memory.customers.keySet().iterator().next();
        // Resend shows only after the minute's countdown; a new code is sent, and that is the one taken.
        String first = backend.memory.codes.get(id);
        // requireView gives the dialog's own view tree, so texts() and tap() look only inside the
        // dialog.
        View dialog = guest.codeDialog.requireView();
        assertFalse(AppDriver.texts(dialog).contains("إعادة الإرسال"));
        // Moving the main looper's clock 61 seconds on takes the one-minute countdown past its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppDriver.tap(dialog, "إعادة الإرسال");
        // A resend replaces the backend's code for this customer; waiting for it to differ from
        // the first makes sure the newer code is typed.
        until(() -> !first.equals(backend.memory.codes.get(id)));
        enterCode(guest.codeDialog, backend.memory.codes.get(id));
        Intent home = next(guest);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The stored customer has the guest account type and the id the backend made.
        assertEquals("guest", AppPreferences.instance.getCustomer().getAttributes().getAccountType());
        assertEquals(id, AppPreferences.instance.getCustomer().getId());
        // Closed, the screen listens for no more codes.
        AppDriver.close(guest);
        // Walks every receiver still registered on the application; none may be an SmsReceiver
        // once the screen is destroyed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(registered -> registered.getBroadcastReceiver() instanceof SmsReceiver));
    }

    @Test
    public void aGuestThatTheCarScreenAskedForGoesBackToIt() throws Exception {
        MainActivity main = startToMenu();
        // Opened directly with the "elvetro" extra set true, rather than from a main-screen tap.
        GuestActivity guest = open(GuestActivity.class, new Intent(main, GuestActivity.class).putExtra("elvetro", true));
        // Google's sign-in, cancelled, leaves the screen free to try again.
        guest.google.performClick();
        // A cancelled result is handed back for the request the screen started; the loading dialog
        // must be down so a second try can begin.
        shadowOf(guest).receiveResult(shadowOf(guest).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(guest.loadingDialog.isShowing());
        guest.google.performClick();
        Intent request = shadowOf(guest).getNextStartedActivityForResult().intent;
        // The OK result carries the extras GoogleSignInAccount reads: an email and an ID token.
        shadowOf(guest).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, "layla@example.com")
                .putExtra(GoogleSignInAccount.EXTRA_ID_TOKEN, "google-id-1"));
        until(guest::isFinishing);
        // Success finishes this screen with RESULT_OK instead of opening another.
        assertEquals(Activity.RESULT_OK, shadowOf(guest).getResultCode());
        // No screen of its own: the car screen is where the guest goes back.
        for (Intent started; (started = shadowOf(guest).getNextStartedActivity()) != null; ) {
            // Every started intent is drained, and each must lack a component, so no named screen
            // was started.
            assertEquals(null, started.getComponent());
        }
    }

    /** The segment of the language switch that shows this name. */
    private static View segment(View group, String name) {
        // Reads each child of the switch as a TextView and returns the first whose text equals the
        // name.
        for (int i = 0; i < ((SegmentedButtonGroup) group).getChildCount(); i++) {
            View segment = ((SegmentedButtonGroup) group).getChildAt(i);
            if (((TextView) segment).getText().toString().equals(name)) return segment;
        }
        throw new AssertionError("No segment reads " + name);
    }

    @Test
    public void eachPagesLanguageSwitchChangesToTheLanguageItNames() throws Exception {
        RegisterFragment register = registerPage(startToMenu());
        AuthActivity auth = (AuthActivity) register.requireActivity();
        String arabic = auth.getString(R.string.language_arabic);
        String english = auth.getString(R.string.language_english);
        // The register page starts with the English segment selected.
        assertTrue(segment(register.languageSegmented, english).isSelected());
        segment(register.languageSegmented, arabic).performClick();
        // Choosing Arabic starts AuthActivity again; the new one becomes the screen under test.
        AuthActivity inArabic = open(AuthActivity.class, next(auth));
        assertFalse(LanguageManager.getInstance().isEnglish());

        // The screen starts over in Arabic, on the sign-in page, whose switch goes back.
        SignInFragment signIn = (SignInFragment) inArabic.pagerAdapter.getItem(0);
        until(() -> signIn.getView() != null);
        // The sign-in page's switch sits in its binding's language part.
        View group = signIn.binding.language.languageSegmented;
        assertTrue(segment(group, arabic).isSelected());
        segment(group, english).performClick();
        // Choosing English there starts AuthActivity once more, and the language manager reports
        // English again.
        assertEquals(AuthActivity.class.getName(), next(inArabic).getComponent().getClassName());
        assertTrue(LanguageManager.getInstance().isEnglish());
    }

    @Test
    public void sendsANewPasswordOnlyToAKnownMobile() throws Exception {
        verifiedAccount();
        AuthActivity auth = signInScreen(startToMenu());
        SignInFragment form = (SignInFragment) auth.pagerAdapter.getItem(0);
        form.binding.forgotPassword.performClick();
        // The forgot-password dialog's fields exist only after it has a view.
        until(() -> form.getForgotPasswordDialog() != null && form.getForgotPasswordDialog().phoneNumber != null);
        // The success text must not show before anything is submitted.
        assertFalse(AppDriver.texts(form.getForgotPasswordDialog().requireView()).contains("We've sent your new password"));
        form.getForgotPasswordDialog().phoneNumber.setText("966500000009");
        form.getForgotPasswordDialog().submit.performClick();
        until(() -> dialogMessage(auth) != null);
        // A number with no account is refused with this message.
        assertEquals("No account has this mobile number", dialogMessage(auth));
        // Dismissing lets the next wait see only the answer to the second submit.
        auth.mainDialog.dismiss();

        form.getForgotPasswordDialog().phoneNumber.setText("966500000001");
        form.getForgotPasswordDialog().submit.performClick();
        until(() -> dialogMessage(auth) != null);
        assertEquals("A new password is on its way to your mobile", dialogMessage(auth));
        // Exactly one reset is recorded, for customer "7", so the refused number started none.
        assertEquals(List.of("7"), backend.memory.passwordResets);
    }

    @Test
    public void signsOutFromTheAccountAndStartsOverAsAVisitor() throws Exception {
        signIn();
        MainActivity main = startToMenu();
        // Signed in, the drawer's sign-in entry is gone.
        assertEquals(View.GONE, main.signin.getVisibility());
        main.homePageFragment.account.performClick();
        AccountActivity account = open(AccountActivity.class, next(main));
        account.logOut.performClick();
        Intent back = next(account);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(AppPreferences.instance.hasCustomer());
        // Signing out also empties the cart.
        assertTrue(AppCache.getInstance().getCartMenuItems().isEmpty());
        // Back on the main screen, the drawer offers signing in again.
        AppDriver.leave(main);
        // leave pauses and stops main through its controller; calling onResume directly then runs
        // the screen's resume code, whose result the next line checks.
        main.onResume();
        assertEquals(View.VISIBLE, main.signin.getVisibility());
    }

    @Test
    public void signsInWithGoogleThroughTheBackendsProviderLogin() throws Exception {
        AuthActivity auth = signInScreen(startToMenu());
        ((SignInFragment) auth.pagerAdapter.getItem(0)).binding.google.performClick();
        // Cancelling the sign-in screen must take the loading dialog down.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(auth.loadingDialog.isShowing());
        ((SignInFragment) auth.pagerAdapter.getItem(0)).binding.google.performClick();
        // Google's sign-in screen answers with the account.
        Intent request = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, "layla@example.com")
                .putExtra(GoogleSignInAccount.EXTRA_ID_TOKEN, "google-id-1"));
        // Started intents without a component are skipped until the one naming a screen, which
        // must be the main screen.
        Intent home = next(auth);
        while (home.getComponent() == null) home = next(auth);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The signed-in customer is the one the backend tied to this Google ID token in its
        // provider-accounts map.
        assertEquals(backend.memory.providerAccounts.get("1:google-id-1"), AppPreferences.instance.getCustomer().getId());
    }
}
