package app.ui2;

import com.ixravel.base.BaseApplication;

import app.api.callback.SoloConfig;

import hn.c0_2;
import hn.g0_2;
import hn.x_2;

import java.io.IOException;

/**
 * Single shared interceptor; it keeps no state, so one instance serves every client.
 */
public final class NetworkHeaderInterceptor implements x_2 {
    public static final NetworkHeaderInterceptor instance = new NetworkHeaderInterceptor();

    // Adds the app name header to every outgoing request.
    @Override
    public final g0_2 a(x_2.a_2 chain) throws IOException {
        int defaultValue = BaseApplication.DEFAULT_VALUE;
        mn.g realChain = (mn.g) chain;
        c0_2 request = realChain.f;
        c0_2.a_2 builder = new c0_2.a_2(request);
        // The header value is read per request, so a later change to appName reaches following
        // requests.
        builder.a("Solo-App", SoloConfig.config.appName);
        return realChain.a(builder.b());
    }
}
