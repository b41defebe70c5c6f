/*
 * Three unrelated static helpers with no state: a modifier's unit price, one hash-mixing step and
 * a two-part string append.
 */
package pricing;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * Small statics shared by the order builders: a modifier's price, and the hash and string steps
 * of generated hashCode/toString code.
 */
public final class ModifierPriceCalculator {

    /**
     * The price of one unit of the modifier; order lines carry the quantity on their own.
     */
    public static double calculatePrice(ModifierItem modifierItem) {
        return modifierItem.getAttributes().getPrice();
    }

    /**
     * One step of a generated hashCode: adds the value's hash to the running hash, then
     * multiplies.
     */
    public static int mixHash(Object value, int hash, int multiplier) {
        // For example a hash of 1, a value whose hashCode is 97 and a multiplier of 31 give (1 +
        // 97) × 31 = 3038; a null value throws NullPointerException.
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * Appends both strings to the caller's builder and returns everything it holds; for example a
     * builder holding "x" with "a" and "b" returns "xab" and keeps it.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
