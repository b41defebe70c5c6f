/*
 * Mutable record of two strings, empty by default, and a zero long amount.
 */
package app.data.records;

public final class StringPairLongRecord {
    public String first = "";
    public String second = "";
    public long amount = 0L;
    public StringPairLongRecord() {
    }

}
