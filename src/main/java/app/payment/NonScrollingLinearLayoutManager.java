package app.payment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager whose f() always returns false. The context argument is not used.
 */
public final class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    public NonScrollingLinearLayoutManager(Context context) {
        super(VERTICAL);
    }

    @Override
    public final boolean f() {
        return false;
    }
}
