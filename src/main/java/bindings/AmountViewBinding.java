/*
 * Holds the five views of one amount layout, set once in the constructor: start, mid and end texts
 * plus a start spacer and an end spacer.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of an amount (amount_view), found by AmountTextView.
 */
public final class AmountViewBinding {
    @NonNull
    public final View endSpace;

    @NonNull
    public final TextView endText;

    @NonNull
    public final TextView midText;

    @NonNull
    public final View startSpace;

    @NonNull
    public final TextView startText;

    /**
     * The parameters follow alphabetical field order, not the start, mid, end order, so positional
     * arguments are easy to swap by mistake.
     */
    public AmountViewBinding(@NonNull View endSpace,
                             @NonNull TextView endText,
                             @NonNull TextView midText,
                             @NonNull View startSpace,
                             @NonNull TextView startText) {
        this.endSpace = endSpace;
        this.endText = endText;
        this.midText = midText;
        this.startSpace = startSpace;
        this.startText = startText;
    }
}
