package formatters;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

public interface CharSequenceFormatter {
    /**
     * Shared default formatter: the calendar's month and year title.
     */
    CharSequenceFormatter FORMATTER = new DateFormatTitleFormatter()::format;

    CharSequence format(CalendarDay day);
}
