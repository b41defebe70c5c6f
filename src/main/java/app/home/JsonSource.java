package app.home;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import org.json.JSONObject;

/**
 * Hands an existing {@link JSONObject} to the observer as its only value.
 */
public final class JsonSource implements SingleSource<JSONObject> {
  public final JSONObject json;

  public JsonSource(JSONObject json) {
    this.json = json;
  }

  @Override
  public void subscribe(SingleObserver<? super JSONObject> observer) {
    // Emits the stored object directly and completes in one call.
    observer.onSuccess(json);
  }
}
