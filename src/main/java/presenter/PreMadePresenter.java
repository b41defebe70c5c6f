/*
 * Lists the steps a pre-made plan's first screen asks for: the meals, the delivery times and the
 * addresses, after start.
 */
package presenter;

import app.ui2.Startable;

/**
 * Presenter of a pre-made plan's first step.
 */
public interface PreMadePresenter extends Startable {
    /**
     * together: the plan's meals come in one delivery.
     */
    void loadMealPlans(boolean together);

    /**
     * Gives the view its delivery time choices.
     */
    void loadDeliveryTimes();

    void loadAddresses();
}
