/*
 * Builds menu and CMS requests on a handler chosen at construction: menu for type 1, CMS for any
 * other type. create() returns a fresh CMS client. getInstance() lazily caches a client built with
 * type 1, so that shared instance holds the menu handler.
 */
package app.remote;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import com.ixravel.solosdk.api.handlers.CmsHandler;
import com.ixravel.solosdk.api.handlers.MenuHandler;
import okhttp3.ResponseBody;
import retrofit2.Call;

public final class MenuApiClient extends BaseRequest {

    public static MenuApiClient instance;
    public Object handler = app.api.callback.ApiClient.instance.createService(MenuHandler.class);

    // 1 keeps the menu handler, anything else switches to the CMS handler
    public MenuApiClient(int type) {
        if (type != 1) {
            handler = app.api.callback.ApiClient.instance.createService(CmsHandler.class);
        }
    }

    public final static MenuApiClient create() {
        return new MenuApiClient(0);
    }

    public final static MenuApiClient getInstance() {
        if (instance == null)
            instance = new MenuApiClient(1);
        return instance;
    }

    public final void loadSliders(String storeId, Callback2 cb) {
        // Needs a CMS client, such as one from create(); the cached getInstance() client holds a
        // MenuHandler, and this cast would throw ClassCastException.
        Call<ResponseBody> request = ((CmsHandler) handler).getSlider(storeId, HeadersProvider.instance.getJsonHeaders());
        enqueue(request, cb);
    }
}
