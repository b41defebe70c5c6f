/*
 * Turns an amount into display text using the current concept's decimal places, currency format
 * and currency symbol or code, all read from AppCache. Digits are grouped with the current display
 * locale's symbols and then passed through PriceFormatter2.localizeDigits. The currency part is
 * drawn at 60 percent size and placed before or after the amount depending on the CurrencyFormat
 * value. The result is an immutable SpannedString ready to set on a TextView.
 */
package app.cart;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;

import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CurrencyFormat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import org.jetbrains.annotations.NotNull;

public final class PriceFormatter {

    @NotNull
    public static final CurrencyFormatter formatter = new CurrencyFormatter();

    public static final class CurrencyFormatter {
        @NotNull
        public final SpannedString formatPrice(final double amount, final boolean hasExtraSpaceBetweenSymbolAndAmount) {
            // The concept is fetched on every call, so changing concept settings in the cache
            // affects the next formatted price.
            final Concept concept = AppCache.getInstance().getConcept();
            DecimalFormatSymbols decimalLocalizedFormatSymbols = new DecimalFormatSymbols(LanguageManager.getCurrentLocale());
            // With 2 decimal places the pattern is "#,##0.00" and 1234.5 becomes "1,234.50" in an
            // English locale. With 0 places the pattern is "#", which has no grouping, and the
            // default half-even rounding turns 1234.5 into "1234".
            final String decimalFormatPatternString = concept.getDecimalPlaces() > 0 ? "#,##0." + kotlin.text.StringsKt.repeat("0", concept.getDecimalPlaces()) : "#";
            DecimalFormat decimalLocalizationFormat = new DecimalFormat(decimalFormatPatternString, decimalLocalizedFormatSymbols);
            // Minimum and maximum fraction digits are both fixed to the concept's count, so
            // trailing zeros are kept and extra digits are rounded.
            decimalLocalizationFormat.setMinimumFractionDigits(concept.getDecimalPlaces());
            decimalLocalizationFormat.setMaximumFractionDigits(concept.getDecimalPlaces());
            final String amountLocalizedAsString = decimalLocalizationFormat.format(amount);

            // The optional space goes between the currency text and the amount, whichever comes
            // first.
            final String space = hasExtraSpaceBetweenSymbolAndAmount ? " " : "";

            final SpannedString price;
            CurrencyFormat currencyFormat = concept.getCurrencyFormat();
            // Switching on a null CurrencyFormat throws NullPointerException before any case is
            // reached.
            switch (currencyFormat) {
                case currencySymbolAmount:
                {
                    final SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                    // Shrinks the currency text to 60 percent of the surrounding text size.
                    final RelativeSizeSpan smallSizeSpan = new RelativeSizeSpan((float) 0.6);
                    int start = priceBuilder.length();
                    priceBuilder.append(AppCache.getInstance().getTranslation(concept.getCurrencySymbol()));
                    // Inclusive-exclusive means text appended after the span's end is not shrunk,
                    // so the space and amount that follow stay at full size.
                    priceBuilder.setSpan(smallSizeSpan, start, priceBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceBuilder.append(space);
                    priceBuilder.append(PriceFormatter2.localizeDigits(amountLocalizedAsString));
                    price = new SpannedString(priceBuilder);
                    break;
                }
                case currencyCodeAmount:
                {
                    final SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                    final RelativeSizeSpan smallSizeSpan = new RelativeSizeSpan((float) 0.6);
                    int start = priceBuilder.length();
                    priceBuilder.append(AppCache.getInstance().getTranslation(concept.getCurrencyCode()));
                    priceBuilder.setSpan(smallSizeSpan, start, priceBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceBuilder.append(space);
                    priceBuilder.append(PriceFormatter2.localizeDigits(amountLocalizedAsString));
                    price = new SpannedString(priceBuilder);
                    break;
                }
                // For amount-first formats, the span starts after the amount and the space, so
                // only the trailing currency text is shrunk.
                case amountCurrencySymbol:
                {
                    final SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                    priceBuilder.append(PriceFormatter2.localizeDigits(amountLocalizedAsString));
                    priceBuilder.append(space);
                    final RelativeSizeSpan smallSizeSpan = new RelativeSizeSpan((float) 0.6);
                    int start = priceBuilder.length();
                    priceBuilder.append(AppCache.getInstance().getTranslation(concept.getCurrencySymbol()));
                    priceBuilder.setSpan(smallSizeSpan, start, priceBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    price = new SpannedString(priceBuilder);
                    break;
                }
                case amountCurrencyCode:
                {
                    final SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                    priceBuilder.append(PriceFormatter2.localizeDigits(amountLocalizedAsString));
                    priceBuilder.append(space);
                    final RelativeSizeSpan smallSizeSpan = new RelativeSizeSpan((float) 0.6);
                    int start = priceBuilder.length();
                    priceBuilder.append(AppCache.getInstance().getTranslation(concept.getCurrencyCode()));
                    priceBuilder.setSpan(smallSizeSpan, start, priceBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    price = new SpannedString(priceBuilder);
                    break;
                }
                default:
                    // Any CurrencyFormat value not listed above throws rather than producing
                    // unformatted text.
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            return price;
        }
    }
}
