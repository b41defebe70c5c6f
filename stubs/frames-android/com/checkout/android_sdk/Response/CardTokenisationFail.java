// Stand-in for the Checkout.com Frames card form (frames-android), which the registry does not serve: the members the app calls.
package com.checkout.android_sdk.Response;

public class CardTokenisationFail {
    private final String errorType;

    public CardTokenisationFail(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
