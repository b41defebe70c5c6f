package ratings;

import app.ui2.ScreenView;

/**
 * Ratings screen view, driven by a RatingsPresenter.
 */
public interface RatingsView extends ScreenView<RatingsPresenter> {
}
