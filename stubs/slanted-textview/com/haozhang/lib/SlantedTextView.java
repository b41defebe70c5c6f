// Stand-in for haozhang's android-slanted-textview (not served here): a plain text badge, text and mode kept.
package com.haozhang.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SlantedTextView extends TextView {
    /**
     * Only these two modes are declared here; the real view offers more.
     */
    public static final int MODE_LEFT = 0;
    public static final int MODE_RIGHT = 1;

    private int mode = MODE_LEFT;

    public SlantedTextView(Context context) {
        super(context);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlantedTextView setText(String text) {
        super.setText(text);
        return this;
    }

    // The stand-in draws no slant: the mode is only kept.
    public SlantedTextView setMode(int mode) {
        this.mode = mode;
        return this;
    }
}
