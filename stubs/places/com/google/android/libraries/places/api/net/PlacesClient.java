// Stand-in for com.google.android.libraries.places:places (not served here): the client type the app holds. It finds no places.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
