/*
 * Handles a slider list response by storing in AppCache the id of the first entry labelled Mid
 * Banner, matched case-insensitively; an error callback or a JSONException clears that id to an
 * empty string.
 */
package app.home;

import com.ixravel.solosdk.api.models.objects.Slider;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads mid-banner id and finally triggers {@link SplashPresenter#navigateNext()}
 */
public final class MidBannerLoader implements Callback2 {
  public final SplashPresenter view;


  public MidBannerLoader(SplashPresenter splashPresenter) {
    this.view = splashPresenter;
  }

  @Override
  public void onError(Object error) {
    SharedHelpers.logError(error.toString());
    var cache = AppCache.getInstance();
    cache.setMidSliderId("");
    view.navigateNext();
  }

  @Override
  public void onSuccess(Object success) {
    try {
      var response = new JSONObject(success.toString());
      if (response.has("data") && !response.isNull("data")) {
        var dataArray = response.getJSONArray("data");
        // The loop stops at the first match; with no match or no data, the cached id keeps
        // whatever value it held before.
        for (var i = 0; i < dataArray.length(); i++) {
          var slider = Slider.parse(dataArray.getJSONObject(i));
          if (slider.getLabel().equalsIgnoreCase("Mid Banner")) {
            var cache = AppCache.getInstance();
            cache.setMidSliderId(slider.getId());
            break;
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      var cache = AppCache.getInstance();
      cache.setMidSliderId("");
    }
    // Runs after both the parsed path and the JSONException path, so navigation still proceeds on
    // malformed responses.
    view.navigateNext();
  }
}
