/*
 * Lists the encoding modes: automatic choice, text, byte and numeric.
 */
package app.barcode;

public enum EncodingMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC;

}
