/*
 * Parses a loyalty response and, when its tier carries a non-empty image URL, has the splash
 * activity load that image with a circle crop; errors are only logged.
 */
package app.home;

import android.text.TextUtils;

import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.splash.SplashActivity;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoyaltyTierLoader implements Callback2 {
  public final SplashPresenter view;

  public LoyaltyTierLoader(SplashPresenter splashPresenter) {
    this.view = splashPresenter;
  }

  @Override
  public void onError(Object error) {
    SharedHelpers.logError(error);
  }

  @Override
  public void onSuccess(Object success) {
    try {
      var root = new JSONObject(success.toString());
      var json = root.getJSONObject("data");
      // Gson mapping runs only when tier is null or a JSON object; any other tier shape, such as a
      // plain string, is skipped.
      if (json.getJSONObject("attributes").isNull("tier")
          || json.getJSONObject("attributes").get("tier") instanceof JSONObject) {
        var loyalty = SharedHelpers.gson().fromJson(json.toString(), Loyalty.class);
        if (loyalty != null && loyalty.getAttributes().getLoyaltyTier() != null
            && !TextUtils.isEmpty(loyalty.getAttributes().getLoyaltyTier().getImageUrl())) {
          ((SplashActivity) view.view).loadSplashImage(
              loyalty.getAttributes().getLoyaltyTier().getImageUrl(),
              com.bumptech.glide.request.RequestOptions.circleCropTransform());
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      SharedHelpers.logError(e);
    }
  }
}
