// Stand-in for addisonElliott's SegmentedButton library (not served here): a row of SegmentedButtons, one selected.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private final List<SegmentedButton> buttons = new ArrayList<>();
    private OnPositionChangedListener onPositionChangedListener;
    private int position = 0;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            SegmentedButton button = (SegmentedButton) child;
            buttons.add(button);
            button.setSelected(buttons.size() - 1 == position);
            // A tap on a button selects it, as on the real group.
            button.setOnClickListener(v -> setPosition(buttons.indexOf(button), true));
        }
    }

    public int getPosition() {
        return position;
    }

    // animated is accepted for the real signature; the stand-in moves at once.
    public void setPosition(int position, boolean animated) {
        if (position < 0 || position >= buttons.size() || position == this.position) {
            return;
        }
        this.position = position;
        // No selection background is drawn or slid; each button's selected state is simply
        // flipped.
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(i == position);
        }
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
        this.onPositionChangedListener = onPositionChangedListener;
    }
}
