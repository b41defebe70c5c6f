// Stand-in for the Checkout.com Frames card form (frames-android), which the registry does not serve: the values the app uses.
package com.checkout.android_sdk.Utils;

public enum Environment {
    SANDBOX, LIVE
}
