/*
 * Covers two feedback paths: the app-feedback form, which must reject an invalid email before
 * anything reaches the backend, and the ratings sheet that the main screen shows once the
 * customer's latest order has finished. Both tests act through real views, then poll the backend's
 * recorded feedback with until, because submission completes asynchronously.
 */
package com.ixravel.feedback;

import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.durratchina.android.R;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.main.MainActivity;
import com.ixravel.ratings.views.RatingViewHolder;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;

import org.junit.Test;

import java.util.Map;

/** Feedback on the app and ratings of an order, against the stand-in backend. */
public class FeedbackTest extends AppTest {
    @Test
    public void sendsFeedbackOnceTheEmailIsValid() throws Exception {
        MainActivity main = startToMenu();
        main.homePageFragment.feedback.performClick();
        // The feedback button starts the activity by Intent; next(main) takes that Intent and open
        // builds the activity from it.
        FeedbackActivity feedback = open(FeedbackActivity.class, next(main));
        ((EditText) feedback.findViewById(R.id.full_name)).setText("Sara Ali");
        ((EditText) feedback.findViewById(R.id.username)).setText("sara@");
        ((EditText) feedback.findViewById(R.id.phone_number)).setText("512345678");
        ((EditText) feedback.findViewById(R.id.comment)).setText("The noodles came hot.");
        feedback.findViewById(R.id.submit).performClick();
        // An email with nothing after the @ must raise the username error, and the still-empty
        // feedback list right after shows that nothing was sent.
        until(() -> feedback.findViewById(R.id.username_error).getVisibility() == View.VISIBLE);
        assertTrue(backend.memory.appFeedback.isEmpty());

        ((EditText) feedback.findViewById(R.id.username)).setText("sara@example.com");
        feedback.findViewById(R.id.submit).performClick();
        until(() -> !backend.memory.appFeedback.isEmpty());
        // Entry 0 is the one submission, and its map keys name the fields that were sent.
        Map<String, String> sent = backend.memory.appFeedback.get(0);
        assertEquals("Sara Ali", sent.get("name"));
        assertEquals("sara@example.com", sent.get("email"));
        assertEquals("The noodles came hot.", sent.get("body"));
    }

    @Test
    public void asksForRatingsOfTheLastOrderOnceItIsDone() throws Exception {
        signIn();
        // The order's statuses end in "finished", which is the state in which the sheet is
        // expected on the next start.
        String id = placedOrder("pickup", "initiated", "posted", "in-kitchen", "finished");
        MainActivity main = startToMenu();
        // The sheet is looked up by a literal tag, unlike the class-based tags used for dialogs
        // elsewhere.
        until(() -> main.getSupportFragmentManager().findFragmentByTag("RatingsBottomSheetDialogFragment") != null);
        RatingsBottomSheetDialogFragment sheet = (RatingsBottomSheetDialogFragment) main.getSupportFragmentManager().findFragmentByTag("RatingsBottomSheetDialogFragment");
        // Waiting for position 1 makes sure both rating rows are bound before the loop reads them.
        until(() -> sheet.recyclerView != null && sheet.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, sheet.recyclerView.getAdapter().getItemCount());
        // The customer gives the food four stars and the delivery five.
        for (int row = 0; row < 2; row++) {
            RatingBar stars = ((RatingViewHolder) sheet.recyclerView.findViewHolderForAdapterPosition(row)).value;
            // Row 0 gets 4 stars and row 1 gets 5 (4 + row); the listener is then called directly
            // with fromUser true, as a touch would report it.
            stars.setRating(4 + row);
            stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4 + row, true);
        }
        sheet.submit.performClick();
        until(() -> backend.memory.feedbacks.containsKey(id));
        // The stored ratings are compared as exact JSON text, so the topic order, the key order
        // and the integer format all have to match.
        assertEquals("[{\"topic-id\":\"1\",\"rating\":4},{\"topic-id\":\"2\",\"rating\":5}]",
                backend.memory.feedbacks.get(id).get(0).getAsJsonObject("attributes").get("ratings").toString());
    }
}
