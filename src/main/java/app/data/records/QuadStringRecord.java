/*
 * Mutable record of four public strings, all empty when constructed.
 */
package app.data.records;

public final class QuadStringRecord {
    public String first = "";
    public String second = "";
    public String third = "";
    public String fourth = "";
    public QuadStringRecord() {
    }

}
