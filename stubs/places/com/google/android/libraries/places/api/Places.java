// Stand-in for com.google.android.libraries.places:places (not served here): the members the app calls; no Google server is reached.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        initialized = true;
    }

    // As in the library, a client can only be made after initialize.
    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized)
            throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient() {
        };
    }
}
