/*
 * OkHttp interceptor, shared through one static instance, that rebuilds each request with an extra
 * header and passes it down the chain.
 */
package app.ui2;

import com.ixravel.base.BaseApplication;

import app.api.callback.SoloConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class NetworkHeaderInterceptor implements Interceptor {
    public static final NetworkHeaderInterceptor instance = new NetworkHeaderInterceptor();

    // Adds the app name header to every outgoing request.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        int defaultValue = BaseApplication.DEFAULT_VALUE;
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // addHeader appends, so a request that already has Solo-App ends up with two. The value is
        // read from SoloConfig on every call.
        builder.addHeader("Solo-App", SoloConfig.instance.appName);
        return chain.proceed(builder.build());
    }
}
