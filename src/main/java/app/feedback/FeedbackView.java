/*
 * Screen operations the feedback presenter drives; passing an empty message to a field-error
 * method clears that field's error.
 */
package app.feedback;

import app.ui2.ScreenView;

public interface FeedbackView extends ScreenView<FeedbackSubmitter> {
   void showNameError(String message);

   void showEmailError(String message);

   void showPhoneError(String message);

   void showCommentError(String message);

   void showSuccess(String message);

   void showError(String message);
}
