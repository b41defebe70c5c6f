/*
 * Screen contract that the concepts presenter drives: navigation, change notice, row check state
 * and error display.
 */
package app.concepts;

import app.ui2.ScreenView;

public interface ConceptsScreen extends ScreenView<ConceptsView> {

    void navigateToMenu();

    void onConceptChanged();

    void setConceptChecked(int position, boolean isChecked);

    void showError(String error);
}
