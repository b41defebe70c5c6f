/*
 * The four sides a badge can be placed on; BadgeConfig's builder starts at START.
 */
package app.ui;

public enum Position {
    START,
    END,
    TOP,
    BOTTOM
}
