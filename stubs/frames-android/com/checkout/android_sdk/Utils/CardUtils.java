// Stand-in for the Checkout.com Frames card form (frames-android), which the registry does not serve: the card types the app names.
package com.checkout.android_sdk.Utils;

public class CardUtils {
    public enum Cards {
        /**
         * Frames lists more card types.
         */
        VISA, MASTERCARD, MADA, DEFAULT
    }
}
