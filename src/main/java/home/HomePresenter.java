/*
 * Presenter contract for the home screen slider: access to slides, tap handling, loading, and
 * finding the category of an item.
 */
package home;

import com.ixravel.solosdk.api.models.objects.Slide;

import app.ui2.Startable;

public interface HomePresenter extends Startable {
    int getSlideCount();

    Slide getSlide(int pos);

    void onSlideClicked(int pos);

    void loadSlides();

    String findCategoryForItem(String itemKey);
}
