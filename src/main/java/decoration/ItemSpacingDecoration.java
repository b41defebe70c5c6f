/*
 * Adds a density-scaled gap under each RecyclerView item, the last one included.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of 8dp below every row of a category page's item list.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public ItemSpacingDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to pixels: at density 2.75, round(8 × 2.75) = 22 px. The other sides keep
        // RecyclerView's zero.
        outRect.bottom = Math.round(8 * view.getResources().getDisplayMetrics().density);
    }
}
