/*
 * Holds the views of one selectable row: a root layout, a container and radio icon for the default
 * choice, and a title text. The constructor only stores what it is given.
 */
package app.layout;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout containerLayoutIsDefault;

    @NonNull
    public final ImageView ivRadioIsDefault;

    @NonNull
    public final TextView txtTitleContent;

    public RowBinding(@NonNull ConstraintLayout rootView,
                      @NonNull ConstraintLayout containerLayoutIsDefault,
                      @NonNull ImageView ivRadioIsDefault,
                      @NonNull TextView txtTitleFooter) {
        // The root view argument is kept as rootLayout.
        this.rootLayout = rootView;
        this.containerLayoutIsDefault = containerLayoutIsDefault;
        this.ivRadioIsDefault = ivRadioIsDefault;
        // The txtTitleFooter argument is stored in the txtTitleContent field.
        this.txtTitleContent = txtTitleFooter;
    }
}
