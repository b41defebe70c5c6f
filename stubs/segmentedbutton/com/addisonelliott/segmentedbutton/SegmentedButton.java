// Stand-in for addisonElliott's SegmentedButton library (not served here): one button of a SegmentedButtonGroup.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SegmentedButton extends TextView {

    public SegmentedButton(Context context) {
        super(context);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
