/*
 * Static helpers that convert scheduled-order times between GMT server text and device-local text,
 * plus a chat flag. Each call makes fresh SimpleDateFormat objects with Locale.ENGLISH, so no
 * formatter is shared between calls and the digits and AM/PM markers stay English. Every method
 * that parses returns its input unchanged when parsing fails.
 */
package dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time text for scheduled orders. The server takes and gives times in GMT as
 * "yyyy-MM-dd HH:mm:ss"; the screens show device-local times.
 */
public final class DateFormatter {

    /**
     * True while the chat screen is in front, so incoming chat messages are not prompted for.
     */
    public static boolean chatActive;

    /**
     * A device-local "yyyy-MM-dd HH:mm:ss" time as the same pattern in GMT.
     */
    public static String toServerTime(String localTime) {
        // No time zone is set here, so the text is read in the device's zone. With the device at
        // GMT+3, a local 14:30:00 becomes 11:30:00.
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        server.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        try {
            return server.format(local.parse(localTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return localTime;
        }
    }

    /**
     * The time of day as "h:mm a" with English digits and markers, the form the schedule is
     * parsed back from.
     */
    public static String formatDate(Date date) {
        // For example, 14:05 gives 2:05 PM.
        return new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date);
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss", GMT) as the device-local "yyyy-MM-dd h:mm a".
     */
    public static String formatDate(String serverTime) {
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        server.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        try {
            // With the device at GMT+3, a server time of 11:30:00 shows as 2:30 PM on the same
            // day.
            return new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH).format(server.parse(serverTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return serverTime;
        }
    }

    /**
     * A picked day ("yyyy-MM-dd") as "dd/MM/yyyy".
     */
    public static String formatDisplayDate(String day) {
        try {
            // The parser ignores any text after the day, so a full server time is accepted too.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(day);
            return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return day;
        }
    }
}
