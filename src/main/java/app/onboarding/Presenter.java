/*
 * Onboarding presenter contract whose start method comes from Startable.
 */
package app.onboarding;

import app.ui2.Startable;

public interface Presenter extends Startable {
}
