// Stand-in for florent37's singledateandtimepicker (not served here): holds the picked date and shows it as one line of text; no wheels.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date date = new Date();
    private Date minDate;
    private Date maxDate;
    private final TextView shown;
    private Locale locale = Locale.getDefault();
    private boolean isAmPm;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        shown = new TextView(context);
        shown.setGravity(Gravity.CENTER);
        addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        show();
    }

    // The time the wheels stop at, as the selected row shows it.
    private void show() {
        // Only hours and minutes are shown, even where the real picker would also show day, month
        // or year wheels.
        shown.setText(new SimpleDateFormat(isAmPm ? "h:mm a" : "HH:mm", locale).format(getDate()));
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    // The shown date, kept within the minimum and maximum dates as the real picker keeps it.
    public Date getDate() {
        if (minDate != null && date.before(minDate)) {
            return minDate;
        }
        if (maxDate != null && date.after(maxDate)) {
            return maxDate;
        }
        return date;
    }

    // What the wheels do when the user turns them to a date: show it and tell the listeners.
    public void turnTo(Date date) {
        this.date = date;
        show();
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(date.toString(), getDate());
        }
    }

    public void setDefaultDate(Date date) {
        if (date != null) {
            this.date = date;
            show();
        }
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        show();
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        show();
    }

    // The stand-in draws no wheels: the day, month and year settings and the selector are only accepted.
    public void setCustomLocale(Locale locale) {
        this.locale = locale;
        show();
    }

    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        show();
    }

    public void setDisplayDays(boolean displayDays) {
    }

    public void setDisplayMonths(boolean displayMonths) {
    }

    public void setDisplayYears(boolean displayYears) {
    }

    public void setSelectorColor(int selectorColor) {
    }

    public void setTextSize(int textSize) {
        shown.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Ignored here: with no wheels there are no unselected rows to color, unlike the real picker.
     */
    public void setTextColor(int textColor) {
    }

    public void setSelectedTextColor(int selectedTextColor) {
        shown.setTextColor(selectedTextColor);
    }

    public void setTypeface(Typeface typeface) {
        shown.setTypeface(typeface);
    }
}
