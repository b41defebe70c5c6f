/*
 * Process-wide enum singleton holding one mutable flag that records whether the review prompt was
 * already requested.
 */
package app.cart;

public enum RatingState {
    INSTANCE;

    private boolean hasShownRating;

    public final boolean getHasShownRating() {
        return this.hasShownRating;
    }

    public final void setHasShownRating(boolean hasShownRating) {
        this.hasShownRating = hasShownRating;
    }
}
