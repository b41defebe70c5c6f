// Stand-in for the goSell payment SDK, which the registry does not serve: the members the app calls; no payment server is reached.
package company.tap.gosellapi;

import android.content.Context;

public final class GoSellSDK {
    private GoSellSDK() {
    }

    public static void init(Context context, String secretKey, String packageName) {
    }

    public static void setLocale(String language) {
    }
}
