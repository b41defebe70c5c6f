/*
 * Handles the addresses response. It reads the "data" array and parses each entry into an Address.
 * It then rebuilds the presenter's full list and its home, work and other lists together, and
 * shows the full list. Errors are only logged, and a parsing exception is printed without reaching
 * the view.
 */
package account.profile;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class AddressesLoadCallback implements Callback2 {
    public final ProfilePresenterImpl presenter;

    public AddressesLoadCallback(ProfilePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        try {

            JSONArray arr = ((JSONObject) obj).getJSONArray("data");
            // All four lists are replaced before the loop, so a reload keeps no old entries. If an
            // entry fails to parse midway, the lists stay partly filled and showAddresses is not
            // reached.
            presenter.addresses = new ArrayList<>();
            presenter.homeAddresses = new ArrayList<>();
            presenter.workAddresses = new ArrayList<>();
            presenter.otherAddresses = new ArrayList<>();

            for (int i = 0; i < arr.length(); i++) {
                JSONObject json = arr.getJSONObject(i);
                Address a = Address.parseAddress(json);

                // A null label throws here, which ends the loop through the catch below.
                String tag = a.getAttributes().getLabel();
                presenter.addresses.add(a);
                ArrayList<Address> ads = null;


                // Labels match ignoring case, in English or in the paired Arabic form. Any other
                // label, such as "Gym", goes to the other list, so every parsed address lands in
                // exactly one label list.
                if (tag.equalsIgnoreCase("Home") || tag.equalsIgnoreCase("الصفحة الرئيسية")) {
                    ads = presenter.homeAddresses;
                } else if (tag.equalsIgnoreCase("Work") || tag.equalsIgnoreCase("عمل")) {
                    ads = presenter.workAddresses;
                } else {
                    ads = presenter.otherAddresses;
                }

                ads.add(a);


            }

            presenter.view.showAddresses(presenter.addresses);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object obj) {
        SharedHelpers.logError(obj);
    }
}
