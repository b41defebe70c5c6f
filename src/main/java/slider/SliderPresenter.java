/*
 * Loads two slide lists, main and mid, through the menu API using slider ids kept in app
 * preferences. Each response's data array is parsed into Slide objects, and the resulting list is
 * handed to the view. The list fields are replaced on each successful response, so the view
 * receives the presenter's own list instances.
 */
package slider;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;
import app.remote.MenuApiClient;
import eg.SlideListener;

public final class SliderPresenter implements SlideListener {

  public final SliderView view;
  public ArrayList<Slide> sliderSlides;
  public ArrayList<Slide> midSliderSlides;

  public SliderPresenter(SliderView view) {
    this.sliderSlides = new ArrayList<>();
    this.midSliderSlides = new ArrayList<>();
    this.view = view;
  }

  public final void loadMidSliders() {
    // An empty or missing mid slider id skips the request and shows an empty list.
    if(!AppCache.getInstance().prefs.getString("MidSliderId","").isEmpty()){
		MenuApiClient.create().loadSliders(AppCache.getInstance().prefs.getString("MidSliderId",""),
        new Callback2() {
          @Override public void onSuccess(Object data) {
            try {

				// A new list replaces the old one, so a list already handed to the view is not
				// changed.
				midSliderSlides = new ArrayList<>();
              JSONArray jsonArray = new JSONObject(data.toString()).getJSONArray("data");
              for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject json = jsonArray.getJSONObject(index);
                Slide slide = Slide.parse(json);
				midSliderSlides.add(slide);
              }
            } catch (JSONException e) {
              // A JSONException stops parsing; the slides parsed before it are still shown.
              e.printStackTrace();
            }
            view.showMidSlides(midSliderSlides);
          }

          @Override public void onError(Object data) {
            SharedHelpers.logError(data);
            // On error, the current list is cleared in place before it is shown.
            midSliderSlides.clear();
            view.showMidSlides(midSliderSlides);
          }
        });
    }else {
		midSliderSlides.clear();
		view.showMidSlides(midSliderSlides);
	}
  }

  public final void loadSliders() {
    // There is no empty-id check here: the request is sent even when SliderId is unset.
    MenuApiClient.create().loadSliders(AppCache.getInstance().prefs.getString("SliderId",""),
        new Callback2() {
          @Override public void onSuccess(Object data) {
            try {
				sliderSlides = new ArrayList<>();
              JSONArray jsonArray = new JSONObject(data.toString()).getJSONArray("data");
              for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject json = jsonArray.getJSONObject(index);
                Slide slide = Slide.parse(json);
				sliderSlides.add(slide);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
            view.showSlides(sliderSlides);
          }

          @Override public void onError(Object data) {
            SharedHelpers.logError(data);
            // A failed main request shows the empty state rather than an empty list.
            view.showEmpty();
          }
        });
  }
}
