/*
 * Wraps an HttpCallback so each call's network metric is recorded before the wrapped callback
 * runs. The start time is fixed when the object is built, and the end time is read from the timer
 * when the outcome arrives. On failure, the URL and method are copied from the request when
 * present and the metric is logged through HttpMetricsUtil. On a response,
 * FirebasePerfOkHttpClient.sendNetworkMetric records it. Each path ends by calling the delegate.
 */
package perf.net;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import http.HttpCall;
import http.HttpCallback;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestUrl;
import httpimpl.HttpCallImpl;

import java.io.IOException;

import config.MetricsConfig;
import metrics.NetworkMetricBuilder;
import timing.Timer2;

/**
 * Wraps a callback so that request metrics are recorded on failure and on response.
 */
public final class PerfCallback implements HttpCallback {
    public final NetworkMetricBuilder metricBuilder;
    public final HttpCallback delegate;
    public final Timer2 timer;
    public final long requestStartTime;

    public PerfCallback(HttpCallback callback, MetricsConfig metricsConfig, Timer2 timer, long startTime) {
        this.delegate = callback;
        this.metricBuilder = new NetworkMetricBuilder(metricsConfig);
        this.requestStartTime = startTime;
        this.timer = timer;
    }

    public final void onFailure(HttpCall call, IOException e) {
        // The call must be an HttpCallImpl; any other HttpCall type throws ClassCastException
        // here, before the delegate is called.
        HttpRequest request = ((HttpCallImpl) call).request;
        if (request != null) {
            RequestUrl url = request.url;
            if (url != null) {
                this.metricBuilder.setUrl(url.toUrl().toString());
            }
            String method = request.method;
            if (method != null) {
                this.metricBuilder.setHttpMethod(method);
            }
        }
        this.metricBuilder.setRequestStartTime(this.requestStartTime);
        this.metricBuilder.setResponseCompletedTime(this.timer.getElapsedTime());
        HttpMetricsUtil.logFailure(this.metricBuilder);
        this.delegate.onFailure(call, e);
    }

    public final void onResponse(HttpCall call, HttpResponse response) throws IOException {
        long endTime = this.timer.getElapsedTime();
        FirebasePerfOkHttpClient.sendNetworkMetric(response, this.metricBuilder, this.requestStartTime, endTime);
        this.delegate.onResponse(call, response);
    }
}
