// Stand-in for the Checkout.com Frames card form (frames-android), which the registry does not serve: the members the app calls.
package com.checkout.android_sdk.Response;

public class CardTokenisationResponse {
    private final String token;

    public CardTokenisationResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
