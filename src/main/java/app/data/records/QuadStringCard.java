/*
 * Mutable holder of four public strings, each empty when constructed.
 */
package app.data.records;

public final class QuadStringCard {
    public String first = "";
    public String second = "";
    public String third = "";
    public String fourth = "";
    public QuadStringCard() {
    }

}
