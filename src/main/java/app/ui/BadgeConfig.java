/*
 * Immutable badge settings built from a mutable Builder: an optional icon, a placement side, a
 * size, padding and a tint. The Builder starts at 28dp by 28dp with 8dp padding, START placement
 * and a white tint. Callers change its public fields, then pass it to the BadgeConfig constructor,
 * which copies each value.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.math.MathKt;

public final class BadgeConfig {

    @Nullable
    public final Drawable icon;

    @NotNull
    public final Position position;

    public final int width;
    public final int height;
    public final int padding;

    public final int tint;

    /**
     * Values are copied once, so later changes to the builder's fields do not alter a built
     * config. The icon reference itself is shared.
     */
    public BadgeConfig(Builder builder) {
        this.icon = builder.icon;
        this.position = builder.position;
        this.width = builder.width;
        this.height = builder.height;
        this.padding = builder.padding;
        this.tint = builder.tint;
    }

    public static final class Builder {

        @Nullable
        public Drawable icon;

        @NotNull
        public Position position = Position.START;

        public int width;
        public int height;
        public int padding;

        public int tint;

        public Builder(@NotNull Context context) {
            // Converting dp to px uses the system display metrics, not the given context, and
            // rounds to the nearest pixel. At density 2.0, for example, 28dp becomes 56px and 8dp
            // becomes 16px.
            this.width = MathKt.roundToInt(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    28,
                    Resources.getSystem().getDisplayMetrics()
            ));
            this.height = MathKt.roundToInt(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    28,
                    Resources.getSystem().getDisplayMetrics()
            ));

            this.padding = MathKt.roundToInt(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8,
                    Resources.getSystem().getDisplayMetrics()
            ));

            this.tint = Color.WHITE;
        }
    }
}
