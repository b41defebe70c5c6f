package formatters;

import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;

public interface FormatterDefaults {
    /**
     * Shared default day formatter: the day of the month.
     */
    DayFormatter DEFAULT = new DateFormatDayFormatter();
}
