/*
 * Fills a network metric from an Apache HttpClient response and builds it, then returns whatever
 * the wrapped handler produces. It records the completion time and status code, plus the payload
 * size and content type when HttpMetricsUtil finds them. The fields are set before the wrapped
 * handler reads the response, so the recorded completion time excludes that handler's own work.
 */
package perf.net;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.NetworkMetricBuilder;
import timing.Timer2;

/**
 * Records response metrics before handing the response to the wrapped handler.
 */
public final class PerfResponseHandler<T> implements ResponseHandler<T> {

    public final ResponseHandler<? extends T> responseHandler;
    public final Timer2 timer;
    public final NetworkMetricBuilder metricBuilder;

    public PerfResponseHandler(ResponseHandler<? extends T> responseHandler, Timer2 timer, NetworkMetricBuilder builder) {
        this.responseHandler = responseHandler;
        this.timer = timer;
        this.metricBuilder = builder;
    }

    public final T handleResponse(HttpResponse httpResponse) throws IOException {
        metricBuilder.setResponseCompletedTime(this.timer.getElapsedTime());
        metricBuilder.setResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = HttpMetricsUtil.getContentLength(httpResponse);
        // Null means no length was found, so the payload size stays unset instead of being
        // recorded as zero.
        if (contentLength != null) {
            metricBuilder.setResponsePayloadSize(contentLength);
        }
        String contentType = HttpMetricsUtil.getContentType(httpResponse);
        if (contentType != null) {
            metricBuilder.setResponseContentType(contentType);
        }
        metricBuilder.build();
        return this.responseHandler.handleResponse(httpResponse);
    }
}
