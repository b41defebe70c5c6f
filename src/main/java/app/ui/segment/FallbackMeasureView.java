/*
 * Empty view that measures to its suggested minimum size within the parent's constraints.
 */
package app.ui.segment;

import android.content.Context;
import android.view.View;

public final class FallbackMeasureView extends View {

    public FallbackMeasureView(Context context) {
        super(context);
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses an exact spec size as given and caps the minimum at an at-most limit.
        setMeasuredDimension(
                View.resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                View.resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec)
        );
    }
}
