/*
 * Forwards a star rating the user sets on a list row to the row's presenter, keyed by the holder's
 * current adapter position.
 */
package ratinglisteners;

import android.widget.RatingBar;

import com.ixravel.ratings.views.RatingViewHolder;

/**
 * Writes a rating the user sets on a row back to the presenter; changes made by code are ignored.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingViewHolder holder;

    public RatingChangeListener(RatingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            // The float rating is cut to an int, so 3.5 stars arrives as 3; the position is read
            // at tap time, so it follows a row that moved after binding.
            holder.presenter.updateRating(holder.getAdapterPosition(), (int) rating);
        }
    }
}
