package formatters;

import androidx.lifecycle.u_2;

import calendar.CalendarDay;

public interface CharSequenceFormatter {
    /**
     * Shared default formatter built with argument 7.
     */
    u_2 FORMATTER = new u_2(7);

    CharSequence format(CalendarDay day);
}
