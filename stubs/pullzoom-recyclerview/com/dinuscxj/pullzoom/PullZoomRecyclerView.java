// Stand-in for dinuSCXJ's pull-zoom RecyclerView (not served here): a plain RecyclerView that keeps its header views but does not zoom.
package com.dinuscxj.pullzoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PullZoomRecyclerView extends RecyclerView {
    /**
     * Both views are only stored: nothing is zoomed or laid out from them.
     */
    private View zoomView;
    private ViewGroup headerContainer;

    public PullZoomRecyclerView(Context context) {
        super(context);
    }

    public PullZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
    }

    /** The app scrolls by nothing to refresh the zoom header; with no zoom, that does nothing. */
    @Override
    public void scrollBy(int x, int y) {
        if (x != 0 || y != 0) super.scrollBy(x, y);
    }
}
