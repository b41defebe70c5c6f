/*
 * Contract for queueing a PriceCalculator with an attempt number, optionally carrying an extra
 * boolean flag.
 */
package app.store;

import pricing.PriceCalculator;

public interface EventScheduler {

    void enqueue(PriceCalculator calculator, int attempt);

    void enqueueFlagged(PriceCalculator calculator, int attempt, boolean flag);
}
