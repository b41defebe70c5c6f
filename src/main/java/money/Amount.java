/*
 * Value type holding an amount, a currency symbol and a locale, with equality and hashing over all
 * three. Doubles are compared as boxed Double values, whose equals works on bit patterns, matching
 * the doubleToLongBits hash.
 */
package money;


import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import pricing.ModifierPriceCalculator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Amount {
    public final double amount;
    @NotNull
    public final String symbol;
    @NotNull
    public final Locale locale;

    /**
     * Only locale is checked at runtime; a null locale throws here, while symbol is stored as
     * given.
     */
    public Amount(double amount2, @NotNull String str, @NotNull Locale locale2) {
        Intrinsics.checkNotNullParameter(locale2, "locale");
        this.amount = amount2;
        this.symbol = str;
        this.locale = locale2;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Amount)) {
            return false;
        }
        Amount other = (Amount) obj;
        // Double.equals makes NaN equal to NaN and treats 0.0 and -0.0 as different, in line with
        // hashCode.
        if (!Intrinsics.areEqual(Double.valueOf(this.amount), Double.valueOf(other.amount))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.symbol, other.symbol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, other.locale)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The 64-bit pattern is folded to an int by XORing its halves. Example: 1.0 has bits
        // 0x3FF0000000000000, which fold to 0x3FF00000; that is multiplied by 31 and mixed with
        // symbol, then the locale hash is added.
        long jDoubleToLongBits = Double.doubleToLongBits(this.amount);
        return this.locale.hashCode() + ModifierPriceCalculator.mixHash(this.symbol, ((int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32))) * 31, 31);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("Amount(amount=");
        builder.append(this.amount);
        builder.append(", symbol=");
        builder.append(this.symbol);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(')');
        return builder.toString();
    }
}
