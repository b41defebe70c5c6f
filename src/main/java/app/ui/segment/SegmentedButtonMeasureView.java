/*
 * Empty view that copies the measured size of an attached segmented button, minus part of the
 * divider spacing, or falls back to its suggested minimum size.
 */
package app.ui.segment;

import android.content.Context;
import android.view.View;

import com.addisonelliott.segmentedbutton.SegmentedButton;

public final class SegmentedButtonMeasureView extends View {
    public SegmentedButton segmentedButton = null;
    public int dividerSpacing = 0;

    public SegmentedButtonMeasureView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;

        if (segmentedButton != null) {
            // Shrink the width by none, all or half of the divider spacing
            int subtractWidth = ((segmentedButton.d() && segmentedButton.e())
                    ? 0
                    : !segmentedButton.d() && !segmentedButton.e()
                    ? dividerSpacing : dividerSpacing / 2);

            // With dividerSpacing 10 and a button 100 wide, d() and e() both true gives 100, both
            // false gives 90, and one of each gives 95.
            width = View.resolveSize(segmentedButton.getMeasuredWidth() - subtractWidth,
                    widthMeasureSpec);
            // The button height is taken as is and only resolved against the spec at the end.
            height = segmentedButton.getMeasuredHeight();
        } else {
            width = View.resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            height = getSuggestedMinimumHeight();
        }

        setMeasuredDimension(width, View.resolveSize(height, heightMeasureSpec));
    }
}
