// Stand-in for com.google.android.libraries.places:places (not served here): a search suggestion, as the app passes it along.
package com.google.android.libraries.places.api.model;

public class AutocompletePrediction {
}
