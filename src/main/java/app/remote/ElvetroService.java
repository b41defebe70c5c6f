package app.remote;

import com.ixravel.solosdk.api.handlers.ElvetroHandler;
import com.ixravel.solosdk.api.handlers.PrayerTimesHandler;

public final class ElvetroService extends BaseRequest {

    /**
     * Always created first; create() and any type other than 1 then replace it with a elvetro
     * handler.
     */
    public Object handler = app.api.callback.ApiClient.instance.createService(PrayerTimesHandler.class);

    // 1 keeps the prayer times handler, anything else switches to the elvetro handler
    public ElvetroService(int type) {
        if (type != 1) {
            this.handler = app.api.callback.ApiClient.instance.createService(ElvetroHandler.class);
        }
    }

    public final static ElvetroService create() {
        return new ElvetroService(0);
    }


 }
