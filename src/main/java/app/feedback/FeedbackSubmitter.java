/*
 * Actions a feedback screen can trigger: starting, and submitting the form with an optional image.
 */
package app.feedback;

import java.io.File;

import app.ui2.Startable;

public interface FeedbackSubmitter extends Startable {
   void submit(String name, String email, String phone, String comment, File image);
}
