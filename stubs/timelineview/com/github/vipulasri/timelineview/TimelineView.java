// Stand-in for vipulasri's timelineview (not served here): a marker between a start and an end line.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    // Row kinds as the real view numbers them: 0 a middle row, 1 the first, 2 the last, 3 the only one.
    private static final int START = 1;
    private static final int END = 2;
    private static final int ONLYONE = 3;

    private final Paint startPaint = new Paint();
    private final Paint endPaint = new Paint();
    private Drawable marker;
    private boolean showStartLine = true;
    private boolean showEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colors and widths are fixed here, whereas the real view reads them from layout
        // attributes, which this constructor ignores.
        startPaint.setColor(Color.GRAY);
        endPaint.setColor(Color.GRAY);
        startPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        endPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    // The first row has no line above its marker, the last none below.
    public void initLine(int viewType) {
        showStartLine = viewType != START && viewType != ONLYONE;
        showEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startPaint.setColor(color);
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        endPaint.setColor(color);
        initLine(viewType);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        // The marker is always half the smaller side, unlike the real view's set marker size: a 40
        // by 100 view gives size 20 and top 40.
        int size = Math.min(getWidth(), getHeight()) / 2;
        int top = (getHeight() - size) / 2;
        if (showStartLine) {
            canvas.drawLine(x, 0, x, top, startPaint);
        }
        if (showEndLine) {
            canvas.drawLine(x, top + size, x, getHeight(), endPaint);
        }
        if (marker != null) {
            int left = (getWidth() - size) / 2;
            marker.setBounds(left, top, left + size, top + size);
            marker.draw(canvas);
        }
    }
}
