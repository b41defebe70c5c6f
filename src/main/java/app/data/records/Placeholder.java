/*
 * Empty class with no state, holding only a no-argument constructor.
 */
package app.data.records;

public final class Placeholder {
    public Placeholder() {
    }
}
