/*
 * Holds the views of the sign-in form's language switch, set once through the constructor: the
 * root layout, the two language buttons, their container and their button group.
 */
package app.oblanex;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/**
 * Views of the language switch inside the sign-in form (the layout's "language" container).
 */
public final class LanguageBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SegmentedButton arabic;

    @NonNull
    public final SegmentedButton english;

    /**
     * Declared as a plain View although the constructor takes a ConstraintLayout, so callers that
     * need layout methods must cast it back.
     */
    @NonNull
    public final View languageContainer;

    /**
     * Holds the SegmentedButtonGroup passed in, stored as a plain View, so group methods need a
     * cast back.
     */
    @NonNull
    public final View languageSegmented;

    public LanguageBinding(ConstraintLayout rootView, SegmentedButton arabic, SegmentedButton english,
            ConstraintLayout languageContainer, SegmentedButtonGroup languageSegmented) {
        this.rootView = rootView;
        this.arabic = arabic;
        this.english = english;
        this.languageContainer = languageContainer;
        this.languageSegmented = languageSegmented;
    }
}
