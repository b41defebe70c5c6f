/*
 * View contract driven by the ratings presenter: receiving the presenter, then the setup calls.
 */
package ratings;

public interface RatingsView {
    void onData(Object presenter);

    void setupTranslations();

    void setupViews();

    void showProgress();
}
