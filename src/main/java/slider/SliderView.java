package slider;

import android.net.Uri;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

/**
 * Display callbacks for slider content, and where a tapped slide leads (SliderFragment routes the
 * tap through its presenter's view).
 */
public interface SliderView  {
  void showSlides(ArrayList<Slide> slides);

  void showMidSlides(ArrayList<Slide> slides);

  void showEmpty();

  void openUri(Uri uri);

  void openCategory(String categoryId);

  void openItem(String itemId);
}
