package slider;

import android.net.Uri;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

/**
 * Display callbacks for slider content. The empty state and the error message are separate
 * outcomes.
 */
public interface SliderView  {
  void showTitle(String title);

  void showSlides(ArrayList<Slide> slides);

  void showMidSlides(ArrayList<Slide> slides);

  void showEmpty();

  void showError(String message);

  void openUri(Uri uri);
}
