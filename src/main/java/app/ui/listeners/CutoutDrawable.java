/*
 * Shape drawable that paints everything except a rectangular cutout. setCutoutBounds stores the
 * rectangle and invalidates only when a coordinate changes. draw clips that rectangle out around
 * the superclass draw, then restores the canvas. An empty rectangle means no clipping.
 */
package app.ui.listeners;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CutoutDrawable extends MaterialShapeDrawable {
    public final RectF cutoutBounds;

    public CutoutDrawable() {
        this(null);
    }

    @Override
    public final void draw(Canvas canvas) {
        // RectF.isEmpty is true when the width or height is not positive, as with the starting
        // all-zero rectangle, so save and restore are skipped.
        if (cutoutBounds.isEmpty()) {
            super.draw(canvas);
            return;
        }
        // Paired with restore below so the clip does not carry over to later drawing on the same
        // canvas.
        canvas.save();
        // clipOutRect exists from API 26; older levels get the same exclusion through clipRect
        // with Region.Op.DIFFERENCE.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(cutoutBounds);
        } else {
            canvas.clipRect(cutoutBounds, Region.Op.DIFFERENCE);
        }
        super.draw(canvas);
        canvas.restore();
    }

    public CutoutDrawable(ShapeAppearanceModel shapeState) {
        // A null shape falls back to a default ShapeAppearanceModel.
        super(shapeState == null ? new ShapeAppearanceModel() : shapeState);
        // the paint is configured here but not kept
        Paint cutoutPaint = new Paint(1);
        cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cutoutPaint.setColor(-1);
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        cutoutBounds = new RectF();
    }

    public final void setCutoutBounds(float left, float top, float right, float bottom) {
        RectF bounds = this.cutoutBounds;
        // Exact float comparison; identical bounds skip the redraw request.
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
