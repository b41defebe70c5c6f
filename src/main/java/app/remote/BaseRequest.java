package app.remote;

import app.api.callback.Callback2;
import hn.h0_2;

public class BaseRequest {

    public wn.b_2<h0_2> request;

    /**
     * Keeps only the latest call in request; each enqueue overwrites the one stored before.
     */
    public final void enqueue(wn.b_2<h0_2> call, Callback2 cb) {
        request = call;
        request.m(new LoggingJsonCallback(cb));
    }
}
