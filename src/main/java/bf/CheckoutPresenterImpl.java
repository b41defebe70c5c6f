/*
 * Implements start as a fixed sequence of four calls on the view.
 */
package bf;

/**
 * The order-placed screen has nothing to load: starting it hands the presenter to the view and
 * lets the view set itself up.
 */
public class CheckoutPresenterImpl implements CheckoutPresenter {
    public final CheckoutView view;

    public CheckoutPresenterImpl(CheckoutView view) {
        this.view = view;
    }

    @Override
    public final void start() {
        // The presenter is handed over first, so the setup calls that follow can already reach it.
        view.setPresenter(this);
        view.setupViews();
        view.setupTranslations();
        view.applyTypefaces();
    }
}
