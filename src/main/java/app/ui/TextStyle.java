/*
 * Immutable text styling copied from a mutable Builder: the text, size, colour, bold flag,
 * typeface style, optional typeface and gravity. Callers set the builder's public fields and then
 * pass the builder to the TextStyle constructor.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextStyle {

    @NotNull
    public final CharSequence text;
    public final float textSize;

    public final int textColor;

    public final boolean bold;

    /**
     * Kept apart from bold and typeface; nothing in this class combines them into one typeface.
     */
    public final int typefaceStyle;

    @Nullable
    public final Typeface typeface;

    public final int gravity;

    /**
     * Each field is copied once, so later builder changes do not affect a built style. The text
     * and typeface references are shared, not copied.
     */
    public TextStyle(Builder builder) {
        this.text = builder.text;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.bold = builder.bold;
        this.typefaceStyle = builder.typefaceStyle;
        this.typeface = builder.typeface;
        this.gravity = builder.gravity;
    }

    /**
     * Defaults are empty text, 12 size, white, centered, not bold and the normal typeface style;
     * the context argument is accepted but not used.
     */
    public static final class Builder {

        @NotNull
        public CharSequence text = "";

        public float textSize = 12f;
        public int textColor = Color.WHITE;

        public boolean bold;

        public int typefaceStyle;

        @Nullable
        public Typeface typeface;

        public int gravity = Gravity.CENTER;

        public Builder(@NotNull Context context) {
        }
    }
}
