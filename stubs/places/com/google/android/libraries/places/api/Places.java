// Stand-in for com.google.android.libraries.places:places (not served here): the members the app calls; no Google server is reached.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static boolean initialized;

    // The places the stand-in knows: id, name, where it is, and its position.
    private static final Object[][] KNOWN = {
        {"kingdom-centre", "Kingdom Centre", "King Fahd Road, Al Olaya, Riyadh", 24.7114, 46.6744},
        {"al-faisaliah", "Al Faisaliah Tower", "King Fahd Road, Al Olaya, Riyadh", 24.6903, 46.6853},
        {"riyadh-park", "Riyadh Park", "Northern Ring Road, Al Aqiq, Riyadh", 24.7556, 46.6297},
        {"jeddah-corniche", "Jeddah Corniche", "Corniche Road, Al Shati, Jeddah", 21.5433, 39.1728},
    };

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
            // The known places whose name or whereabouts hold the query, ignoring case.
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                String query = request.getQuery().trim().toLowerCase(Locale.ROOT);
                List<AutocompletePrediction> found = new ArrayList<>();
                for (Object[] place : KNOWN) {
                    String fullText = place[1] + ", " + place[2];
                    if (!query.isEmpty() && fullText.toLowerCase(Locale.ROOT).contains(query))
                        found.add(new AutocompletePrediction((String) place[0], fullText));
                }
                return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
            }

            // The place with the fields asked for; an unknown id fails, as the library's NOT_FOUND does.
            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                for (Object[] place : KNOWN) {
                    if (place[0].equals(request.getPlaceId())) {
                        List<Place.Field> fields = request.getPlaceFields();
                        // Only NAME and LAT_LNG can be filled here; a library Place also gives ID,
                        // ADDRESS and other fields when they are asked for.
                        return Tasks.forResult(FetchPlaceResponse.newInstance(new Place(
                                fields.contains(Place.Field.NAME) ? (String) place[1] : null,
                                fields.contains(Place.Field.LAT_LNG) ? new LatLng((Double) place[3], (Double) place[4]) : null)));
                    }
                }
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND")));
            }
        };
    }
}
