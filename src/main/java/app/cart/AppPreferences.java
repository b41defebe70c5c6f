/*
 * Keeps this app's session data in one private SharedPreferences file: plain strings for the
 * token, ids and Firebase token, the customer and loyalty as JSON, and a hashed password. Passing
 * null to setCustomer removes both the customer and the stored password hash.
 */
package app.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.functions.SharedHelpers;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppPreferences {

    @SuppressLint("StaticFieldLeak")
    public static AppPreferences instance;

    public SharedPreferences prefs;
    private static final String PASSWORD_KEY = "password";

    public AppPreferences(Context context) {
        // Every instance opens the same named file, so separate instances read and write the same
        // values.
        this.prefs = context.getSharedPreferences("Generic_SharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Token
     */
    public String getToken() {
        return prefs.getString("token", "");
    }


    /**
     * Customer methods
     */
    public Customer getCustomer() {
        String customerString = prefs.getString("customer", null);
        // A missing key returns null rather than an empty object, which is what hasCustomer relies
        // on.
        if (customerString != null)
            return SharedHelpers.gson().fromJson(customerString, new CustomerTypeToken().getType());
        return null;
    }

    public boolean hasCustomer() {
        return getCustomer() != null;
    }

    public void setCustomer(Customer customer) {

        SharedPreferences.Editor editor = prefs.edit();

        if (customer != null)
          editor.putString("customer", new Gson().toJson(customer));
        else{
          editor.remove("customer");
          editor.remove(PASSWORD_KEY);
        }


      // apply() writes to disk in the background, but the in-memory values change at once, so an
      // immediate getCustomer sees the change.
      editor.apply();
    }

    public Loyalty getCustomerLoyalty() {
        String customerString = prefs.getString("customer_loyalty", null);

        if (customerString != null)
            return SharedHelpers.gson().fromJson(customerString, new LoyaltyTypeToken().getType());
        return null;
    }


    public String getFirebaseToken() {
        return prefs.getString("firebase", "");
    }

    public void setUniqueId(String uniqueId) {
        prefs.edit().putString("unique_id", uniqueId).apply();
    }

    public String getUniqueId() {
        return prefs.getString("unique_id", "");
    }


    public void setDeviceId(String deviceId){
        prefs.edit().putString("device_id", deviceId).apply();
    }

    public String getDeviceId(){
        return prefs.getString("device_id", "");
    }

    /** Only whether a password is set is read back, so a one-way hash is kept, never the password. */
    public void setPassword(String password){
        // The password must not be null. An empty password is stored as an empty string rather
        // than a hash, so empty still means no password.
        prefs.edit().putString(PASSWORD_KEY, password.isEmpty() ? "" : hash(password)).apply();
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            // A SHA-256 digest is 32 bytes, which NO_WRAP encodes as a single 44-character string.
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required algorithm on Java platforms, so the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
