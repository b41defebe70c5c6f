/*
 * Base class that sends a Retrofit call asynchronously and keeps the most recently sent call.
 */
package app.remote;

import app.api.callback.Callback2;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class BaseRequest {

    public Call<ResponseBody> request;

    public final void enqueue(Call<ResponseBody> call, Callback2 cb) {
        request = call;
        request.enqueue(new LoggingJsonCallback(cb));
    }
}
