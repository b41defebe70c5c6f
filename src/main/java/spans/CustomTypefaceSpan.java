/*
 * Text span that sets a typeface for both measuring and drawing, and a colour for drawing only.
 */
package spans;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the given typeface and colour (menu titles in the app font).
 */
public final class CustomTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;
    public final int color;

    public CustomTypefaceSpan(Typeface typeface, int color) {
        this.typeface = typeface;
        this.color = color;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        apply(paint);
        // Colour is applied after the typeface, and only in the drawing pass.
        paint.setColor(color);
    }

    /**
     * Measurement gets the typeface too, so line widths match the glyphs that are drawn; colour is
     * left out here because it does not change size.
     */
    @Override
    public final void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(typeface);
    }
}
