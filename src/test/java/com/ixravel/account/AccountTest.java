/*
 * Drives the account screens end to end on Robolectric, through the shared AppDriver helpers and
 * the in-memory backend inherited from AppTest. The account helper seeds customer 7 with an
 * address and a card, walks from the main screen to AccountActivity, and waits until both lists
 * have loaded. The editor helper then opens the profile editor from there. Each test acts through
 * the real widgets and then checks the backend's memory maps. For profile changes it also checks
 * the customer cached in AppPreferences, so what the app actually sent is judged by the backend
 * state.
 */
package com.ixravel.account;

import static com.ixravel.AppDriver.latestMessage;
import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import app.cart.AppPreferences;

import com.durratchina.android.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.AccountDeleteSavedCardsAdapter;
import com.ixravel.account.views.AccountDialogFragment;
import com.ixravel.account.views.ChangePasswordActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The customer's account, from the main screen, against the stand-in backend. */
public class AccountTest extends AppTest {
    /** Customer 7, signed in, with a saved address and a saved card. */
    private static AccountActivity account() throws Exception {
        signIn();
        savedHomeAddress();
        // Card 81 is stored in a mutable ConcurrentHashMap rather than straight in Map.of, which
        // is immutable, because the delete test later empties this map and checks isEmpty.
        backend.memory.cards.put("7", new ConcurrentHashMap<>(Map.of("81", JsonParser.parseString("{\"id\":\"81\",\"type\":\"cards\","
                + "\"attributes\":{\"last4-digits\":\"4242\",\"brand\":\"VISA\",\"token\":\"card-token-81\"}}").getAsJsonObject())));
        MainActivity main = startToMenu();
        main.homePageFragment.account.performClick();
        // The click only records the started intent; open then launches AccountActivity from it,
        // so these two steps must stay in this order.
        AccountActivity account = open(AccountActivity.class, next(main));
        // Its addresses and cards load apart.
        until(() -> texts(account).containsAll(List.of("King Fahd Road 12", "4242")));
        AppDriver.save(account);
        return account;
    }

    @Test
    public void showsTheCustomersDetailsAddressesAndCards() throws Exception {
        AccountActivity account = account();
        // Name and email come from the signed-in customer; the street and the last four digits
        // come from the two lists awaited in account.
        assertTrue(texts(account).containsAll(List.of("Sara Ali", "sara@example.com", "King Fahd Road 12", "4242")));
    }

    /** The profile editor, from the account's EDIT. */
    private static EditProfileActivity editor(AccountActivity account) throws Exception {
        account.action.performClick();
        EditProfileActivity edit = open(EditProfileActivity.class, next(account));
        // The delete test casts this view holder and would get null if it read it before the first
        // saved-card row is bound.
        until(() -> edit.rvSavedCards.findViewHolderForAdapterPosition(0) != null);
        return edit;
    }

    @Test
    public void editsTheNameOnlyWithLetters() throws Exception {
        EditProfileActivity edit = editor(account());
        edit.lastName.setText("Ali 2");
        edit.update.performClick();
        // The digit in "Ali 2" fails the letters-only check: the error shows and the backend's
        // last name stays Ali, so nothing was sent.
        assertEquals(View.VISIBLE, edit.lastNameError.getVisibility());
        assertEquals("Ali", customer().get("last-name").getAsString());
        edit.lastName.setText("Hassan");
        // A new password is sent only when its confirmation matches.
        backend.memory.passwords.put("7", "secret123");
        edit.newPassword.setText("newpass123");
        edit.confirmPassword.setText("newpass124");
        edit.update.performClick();
        assertEquals(View.VISIBLE, edit.confirmPasswordError.getVisibility());
        edit.newPassword.setText("");
        edit.confirmPassword.setText("");
        edit.update.performClick();
        // With both password fields cleared the form passes and the editor finishes after the
        // update. The stored password stays secret123, so the mismatched pair was never sent.
        until(edit::isFinishing);
        assertEquals("secret123", backend.memory.passwords.get("7"));
        assertEquals("Hassan", customer().get("last-name").getAsString());
        // The new last name must reach both the backend record and the customer cached in
        // AppPreferences.
        assertEquals("Hassan", AppPreferences.instance.getCustomer().getAttributes().getLastName());
    }

    /**
     * Reads customer 7's attributes object straight from backend memory, so each call sees the
     * latest saved values.
     */
    private static JsonObject customer() {
        return backend.memory.customers.get("7").getAsJsonObject("attributes");
    }

    @Test
    public void changesThePasswordGivenTheCurrentOne() throws Exception {
        backend.memory.passwords.put("7", "secret123");
        RuntimeEnvironment.getApplication().getSharedPreferences("Generic_SharedPreferences", Context.MODE_PRIVATE)
                .edit().putString("password", "secret123").commit();
        AccountActivity account = account();
        account.changePassword.performClick();
        ChangePasswordActivity change = open(ChangePasswordActivity.class, next(account));
        change.currentPassword.setText("secret999");
        change.newPassword.setText("newpass123");
        change.confirmNewPassword.setText("newpass124");
        change.confirm.performClick();
        // A mismatched new and confirm pair is refused on the screen, before any request.
        assertEquals(View.VISIBLE, change.confirmNewPasswordError.getVisibility());
        change.confirmNewPassword.setText("newpass123");
        change.confirm.performClick();
        // With a matching pair but a wrong current password, the backend's refusal arrives as a
        // message and the stored password is left unchanged.
        until(() -> "The current password is not correct".equals(latestMessage()));
        assertEquals("secret123", backend.memory.passwords.get("7"));
        change.currentPassword.setText("secret123");
        change.confirm.performClick();
        until(change::isFinishing);
        assertEquals("newpass123", backend.memory.passwords.get("7"));
    }

    @Test
    public void deletesASavedAddressAndASavedCard() throws Exception {
        AccountActivity account = account();
        // inRow finds the delete button in the row that reads this street, and confirm answers the
        // confirmation dialog that the click opens.
        AppDriver.inRow(account, "King Fahd Road 12", R.id.delete).performClick();
        AppDriver.confirm();
        until(() -> !texts(account).contains("King Fahd Road 12"));
        assertTrue(backend.memory.addresses.get("7").isEmpty());

        EditProfileActivity edit = editor(account);
        ((AccountDeleteSavedCardsAdapter.ViewHolderData) edit.rvSavedCards.findViewHolderForAdapterPosition(0)).btnDelete.performClick();
        // The card's delete opens a dialog fragment, and its view must exist before its own delete
        // button can be found.
        until(() -> edit.deleteCardDialog != null && edit.deleteCardDialog.getView() != null);
        edit.deleteCardDialog.requireView().findViewById(R.id.delete).performClick();
        until(() -> backend.memory.cards.get("7").isEmpty());
    }

    @Test
    public void deletesTheAccountAfterAskingFirst() throws Exception {
        EditProfileActivity edit = editor(account());
        edit.delete.performClick();
        AppDriver.confirm();
        // The customer is removed from the backend first; the AccountDialogFragment is awaited
        // separately, since it appears after that.
        until(() -> !backend.memory.customers.containsKey("7"));
        until(() -> edit.getSupportFragmentManager().getFragments().stream().anyMatch(fragment -> fragment instanceof AccountDialogFragment));
    }
}
