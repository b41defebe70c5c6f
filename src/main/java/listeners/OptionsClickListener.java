/*
 * One instance serves every button it is set on, since it holds no state.
 */
package listeners;

import android.view.View;

/**
 * The plan-details options button; this step offers no options yet, so a tap does nothing.
 */
public final class OptionsClickListener implements View.OnClickListener {
    public static final OptionsClickListener INSTANCE = new OptionsClickListener();

    @Override
    public void onClick(View v) {
    }
}
