/*
 * Signs in, rewrites the stored customer so its mobile repeats the dialing code, and opens the
 * address screen the way the account's add-address does. It then gives the geocoder one result for
 * the pin and uses that point, which opens the details dialog. The test waits for the shortened
 * phone, adds a note and confirms. Finally it reads back the address the backend kept for customer
 * "7" and the order state held in AppCache.
 */
package com.ixravel.order;

import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;

import app.cart.AppCache;
import app.order.presenter.OrderPresenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.UpdateAddAddressDialogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

/** A new delivery address put on the map, as the account's add-address opens it. */
public class NewAddressTest extends AppTest {
    @Test
    public void addsTheAddressUnderThePinWithTheWholePhoneAndNote() throws Exception {
        signIn();
        // A mobile that holds its dialing code again after the code.
        JsonObject customer = backend.memory.customers.get("7");
        // Nine digits follow the leading 966, so the dialog is expected to show 559661234 once the
        // first three are dropped.
        customer.getAsJsonObject("attributes").addProperty("mobile", "966559661234");
        // Written with commit(), which finishes before returning, so the changed mobile is under
        // the "customer" key before the main screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Generic_SharedPreferences", Context.MODE_PRIVATE).edit()
                .putString("customer", customer.toString()).commit();
        MainActivity main = startToMenu();
        AddressActivity screen = open(AddressActivity.class, new Intent(main, AddressActivity.class).putExtra("fromAccount", true));
        // The device's geocoder names the point under the pin when the map settles on it.
        Address found = new Address(Locale.US);
        found.setAddressLine(0, "Tahlia Street 5, Riyadh");
        found.setLatitude(24.70);
        found.setLongitude(46.69);
        // The shadow geocoder answers a reverse lookup with this single address, so the line1
        // checked at the end can only come from here.
        shadowOf(((OrderPresenter) screen.presenter).geocoder).setFromLocation(List.of(found));
        // Starts the lookup directly at the stubbed coordinates, with no camera move on the map.
        screen.presenter.getAddressFromLocation(new LatLng(24.70, 46.69));
        // The details dialog shows up later, not during this click, hence the wait on its tag
        // below.
        screen.use.performClick();

        until(() -> screen.getSupportFragmentManager().findFragmentByTag("UpdateAddAddressDialogFragment") != null);
        UpdateAddAddressDialogFragment details = (UpdateAddAddressDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("UpdateAddAddressDialogFragment");
        // The signed-in customer's own number goes with it, less only its leading dialing code.
        until(() -> details.phoneNumber != null && "559661234".equals(details.phoneNumber.getText().toString()));
        details.note.setText("Second floor");
        AppDriver.save(screen);
        // Confirming has to both save the address and finish the screen; the wait and the
        // assertions below depend on both.
        details.confirm.performClick();

        until(screen::isFinishing);
        // Takes the first entry of customer 7's addresses, which assumes this is the only one
        // kept.
        JsonObject saved = backend.memory.addresses.get("7").values().iterator().next().getAsJsonObject("attributes");
        assertEquals("Tahlia Street 5, Riyadh", saved.get("line1").getAsString());
        assertEquals("Second floor", saved.get("instructions").getAsString());
        // The telephone is stored whole: 966 is put back ahead of the nine digits the dialog
        // showed.
        assertEquals("966559661234", saved.get("telephone").getAsString());
        // The Olaya branch's radius reaches it, and the new address is the order's.
        assertEquals("11", AppCache.getInstance().getOrderStore().getId());
        assertEquals("Tahlia Street 5, Riyadh", AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
    }
}
