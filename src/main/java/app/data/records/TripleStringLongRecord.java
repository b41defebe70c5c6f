/*
 * Mutable record of three strings, empty by default, and a long amount starting at zero.
 */
package app.data.records;

public final class TripleStringLongRecord {
    public String first = "";
    public String second = "";
    public String third = "";
    public long amount = 0L;
    public TripleStringLongRecord() {
    }

}
