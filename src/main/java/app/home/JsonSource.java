package app.home;

import org.json.JSONObject;

/**
 * Hands an existing {@link JSONObject} to the observer as its only value.
 */
public final class JsonSource implements rk.h_2 {
  public final JSONObject json;

  public JsonSource(JSONObject json) {
    this.json = json;
  }

  @Override
  public void a(rk.g observer) {
    // Emits the stored object directly and completes in one call.
    observer.onSuccess(json);
  }
}
