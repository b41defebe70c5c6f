/*
 * Maps a DayOfWeek to display text, as TaggedHolder does from a seven-entry array.
 */
package formatters;

import callbacks.IndexedCallback;

import org.threeten.bp.DayOfWeek;

public interface DayNameFormatter {
    IndexedCallback FORMATTER = new IndexedCallback(14);

    CharSequence formatDayOfWeek(DayOfWeek dayOfWeek);
}
