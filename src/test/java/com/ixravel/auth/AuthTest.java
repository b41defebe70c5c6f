package com.ixravel.auth;

import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.cart.AppPreferences;

import com.google.gson.JsonParser;
import com.ixravel.AppTest;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Signing in, registering, guests and codes, against the stand-in backend. */
@Config(qualifiers = "w360dp-h1400dp")
public class AuthTest extends AppTest {
    /** Customer 7's verified account with its password, not signed in on this device. */
    private static void account() {
        backend.memory.customers.put("7", JsonParser.parseString("{\"id\":\"7\",\"type\":\"customers\",\"attributes\":{\"first-name\":\"Sara\","
                + "\"last-name\":\"Ali\",\"mobile\":\"966500000001\",\"email\":\"sara@example.com\",\"status\":\"verified\",\"account-type\":\"full\"}}").getAsJsonObject());
        backend.memory.passwords.put("7", "secret123");
    }

    /** The sign-in screen, from the home page's account row. */
    private static AuthActivity signInScreen(MainActivity main) throws Exception {
        main.homePageFragment.account.performClick();
        AuthActivity auth = open(AuthActivity.class, next(main));
        until(() -> ((SignInFragment) auth.pagerAdapter.getItem(0)).getView() != null);
        return auth;
    }

    private static String dialogMessage(AuthActivity auth) {
        return auth.mainDialog == null || !auth.mainDialog.isShowing() ? null
                : ((TextView) auth.mainDialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void signsInWithPhoneAndPasswordAfterRefusingBadOnes() throws Exception {
        account();
        MainActivity main = startToMenu();
        AuthActivity auth = signInScreen(main);
        SignInFragment form = (SignInFragment) auth.pagerAdapter.getItem(0);
        // An empty number, then a short password, are refused on the screen.
        form.binding.signIn.performClick();
        assertEquals(View.VISIBLE, form.binding.phoneNumberError.getVisibility());
        form.binding.phoneNumber.setText("500000001");
        form.binding.password.setText("secret");
        form.binding.signIn.performClick();
        assertEquals(View.VISIBLE, form.binding.passwordError.getVisibility());
        // A wrong password is refused by the backend, with its message.
        form.binding.password.setText("secret999");
        form.binding.signIn.performClick();
        until(() -> dialogMessage(auth) != null);
        assertEquals("The login or password is not correct", dialogMessage(auth));
        assertFalse(AppPreferences.instance.hasCustomer());

        auth.mainDialog.dismiss();
        form.binding.password.setText("secret123");
        form.binding.signIn.performClick();
        Intent home = next(auth);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(AppPreferences.instance.hasCustomer());
        assertEquals("7", AppPreferences.instance.getCustomer().getId());
        assertEquals("7", backend.memory.tokens.get(RuntimeEnvironment.getApplication()
                .getSharedPreferences("Solo.Preferences", Context.MODE_PRIVATE).getString("Solo.Token", null)));
    }
}
