// Stand-in for florent37's singledateandtimepicker (not served here): holds the picked date; shows no wheels.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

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

    public SingleDateAndTimePicker(Context context) {
        super(context);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(date.toString(), getDate());
        }
    }

    public void setDefaultDate(Date date) {
        if (date != null) {
            this.date = date;
        }
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    // The stand-in draws no wheels, so the look and display settings below are only accepted.
    public void setCustomLocale(Locale locale) {
    }

    public void setIsAmPm(boolean isAmPm) {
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
    }

    public void setTextColor(int textColor) {
    }

    public void setSelectedTextColor(int selectedTextColor) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
