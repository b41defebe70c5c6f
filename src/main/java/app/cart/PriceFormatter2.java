/*
 * Static helpers that turn values into display text and check user input. Digits go through
 * localizeDigits on the way out and normalizeDigits on the way in, so the phone check also accepts
 * Arabic-Indic digits. Hours and distances are formatted in English first and have their digits
 * localized afterwards. Prices, unit labels and the language come from shared state in
 * PriceFormatter, AppCache and LanguageManager.
 */
package app.cart;

import android.util.Patterns;

import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.StoreAttributes;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static text helpers the screens share: prices, digits, input checks, image URLs, hours and
 * distances.
 */
public final class PriceFormatter2 {

    public static CharSequence formatPrice(double amount) {
        return formatPrice(amount, false);
    }

    /**
     * The amount with the concept's decimals and currency placement (see PriceFormatter).
     */
    public static CharSequence formatPrice(double amount, boolean hasExtraSpaceBetweenSymbolAndAmount) {
        return PriceFormatter.formatter.formatPrice(amount, hasExtraSpaceBetweenSymbolAndAmount);
    }

    /**
     * Western digits become Arabic-Indic ones when the app is not in English; other characters
     * stay as they are.
     */
    public static String localizeDigits(String text) {
        if (LanguageManager.getInstance().isEnglish()) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each digit maps by its offset from '0'; e.g. '5' becomes U+0665. Anything that is
            // not a digit, such as ':' or a letter, passes through unchanged.
            builder.append(c >= '0' && c <= '9' ? (char) ('\u0660' + (c - '0')) : c);
        }
        return builder.toString();
    }

    /**
     * Arabic-Indic and Persian digits become Western ones, so the text can be parsed or sent.
     */
    public static String normalizeDigits(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Both ranges map by offset, so U+0663 and U+06F3 both become '3'.
            if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            } else if (c >= '\u06F0' && c <= '\u06F9') {
                c = (char) ('0' + (c - '\u06F0'));
            }
            builder.append(c);
        }
        return builder.toString();
    }

    public static boolean isValidEmail(String text) {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static boolean isValidPhone(String text) {
        return Patterns.PHONE.matcher(normalizeDigits(text)).matches();
    }

    /**
     * Letters of any script and spaces; names take no digits or special characters.
     */
    public static boolean isValidName(String text) {
        // The text is trimmed first, so surrounding spaces pass. An empty or all-space string
        // fails, because the pattern needs at least one character.
        return text.trim().matches("[\\p{L} ]+");
    }

    /**
     * Relative image paths are put under the content host; full URLs are kept.
     */
    public static String getImageUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // A leading slash is dropped so the joined URL has a single slash.
        return "https://cdn.menu-platform.example/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String toHexColor(int color) {
        // The mask drops the alpha byte, so 0x80336699 gives "#336699" and 0xFFABCDEF gives
        // "#ABCDEF".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * "8:00 AM - 11:00 PM" from two "HH:mm" times; an empty string when either is missing.
     */
    public static String formatHours(String open, String closed) {
        return formatHours(open, closed, TimeZone.getDefault());
    }

    /**
     * Today's general hours, which the server gives in UTC, in the device's time zone.
     */
    public static String formatStoreHours(Store store) {
        List<StoreAttributes.OpeningHours> hours = store.getAttributes().openingHoursUtc;
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so after the subtraction the list is indexed
        // from Sunday at 0.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // A missing list, or one too short for today's index, gives an empty string instead of an
        // out-of-range read.
        if (hours == null || today >= hours.size()) {
            return "";
        }
        return formatHours(hours.get(today).getOpen(), hours.get(today).getClosed(), TimeZone.getTimeZone("UTC"));
    }

    private static String formatHours(String open, String closed, TimeZone zone) {
        if (open == null || closed == null) {
            return "";
        }
        SimpleDateFormat input = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // Times are read in the given zone and printed in the device's zone; e.g. "08:00" read as
        // UTC on a device at UTC+3 prints as "11:00 AM". With the default zone both sides match,
        // so no shift happens.
        input.setTimeZone(zone);
        SimpleDateFormat output = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        try {
            Date from = input.parse(open);
            Date to = input.parse(closed);
            // Formatting in English keeps the digits Western until localizeDigits converts them;
            // the AM and PM markers stay in English.
            return localizeDigits(output.format(from) + " - " + output.format(to));
        } catch (ParseException e) {
            // If either time cannot be parsed, the whole range is an empty string.
            return "";
        }
    }

    /**
     * Metres as "350 m" or "1.2 km"; an empty string when there is no distance.
     */
    public static String formatDistance(double metres) {
        if (metres <= 0) {
            return "";
        }
        // E.g. 350.4 gives "350 m" and 1234 gives "1.2 km"; the unit labels come from the
        // translations, with the English fallback.
        if (metres < 1000) {
            return localizeDigits(String.valueOf(Math.round(metres))) + " " + AppCache.getInstance().getTranslationOrDefault("m", "m");
        }
        return localizeDigits(String.format(Locale.ENGLISH, "%.1f", metres / 1000)) + " " + AppCache.getInstance().getTranslationOrDefault("km", "km");
    }

    /**
     * A number without trailing zeros, e.g. 10.0 as "10" and 12.5 as "12.5".
     */
    public static String formatDecimal(double value) {
        // At most two decimals are kept, and the digits are then localized.
        return localizeDigits(new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value));
    }
}
