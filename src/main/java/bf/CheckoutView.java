/*
 * The four calls CheckoutPresenterImpl.start makes on the view, in the order setPresenter,
 * setupViews, setupTranslations, applyTypefaces.
 */
package bf;

/**
 * View side of the order-placed screen (CheckoutActivity).
 */
public interface CheckoutView {
    void setupTranslations();

    void setPresenter(Object presenter);

    void setupViews();

    void applyTypefaces();
}
