/*
 * A shared, stateless click listener, exposed as one INSTANCE, whose click does nothing.
 */
package app.payment;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    // Intentionally does nothing.
    @Override
    public void onClick(View v) {
    }
}
