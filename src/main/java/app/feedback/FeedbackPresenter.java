/*
 * Checks the fields of a feedback form and sends them as a multipart request, reporting field
 * errors, success and failure back to a view. The constructor registers the presenter with the
 * view through onData, start prepares the view, and submit runs every check before deciding
 * whether to call the network. Results come back asynchronously through a logging callback that
 * hands them to an inner callback, which either tracks the submission and shows success or turns
 * the error body into a message.
 */
package app.feedback;

import com.ixravel.solosdk.api.handlers.FeedbackHandler;

import app.api.callback.ApiClient;
import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;
import app.remote.LoggingJsonCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackPresenter implements FeedbackSubmitter {
   public final FeedbackView view;

   @Override
   public void start() {
      // The order is kept: views are built, progress is shown, then the translated texts are
      // applied.
      this.view.setupViews();
      this.view.showProgress();
      this.view.setupTranslations();
   }

   @Override
   public void submit(final String name, final String email, final String phone, final String comment, final File image) {
      // Each field is checked even after one fails, so all errors show at once, and a valid field
      // gets an empty message that clears any earlier error.
      boolean isValid = true;
      String error;
      if(name.isEmpty()) {
         isValid = false;
         FeedbackView str = this.view;
         error = AppCache.getInstance().getTranslation("full_name_required");
         str.showNameError(error);
      } else if(PriceFormatter2.isValidName(name)) {
         this.view.showNameError("");
      } else {
         isValid = false;
         FeedbackView str = this.view;
         error = AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character.");
         str.showNameError(error);
      }

      if(email.isEmpty()) {
         isValid = false;
         this.view.showEmailError(AppCache.getInstance().getTranslation("email_address_required"));
      } else if(PriceFormatter2.isValidEmail(email)) {
         this.view.showEmailError("");
      } else {
         isValid = false;
         this.view.showEmailError(AppCache.getInstance().getTranslation("email_address_invalid"));
      }

      if(phone.isEmpty()) {
         isValid = false;
         this.view.showPhoneError(AppCache.getInstance().getTranslation("phone_number_required"));
      } else if(PriceFormatter2.isValidPhone(phone)) {
         this.view.showPhoneError("");
      } else {
         isValid = false;
         this.view.showPhoneError(AppCache.getInstance().getTranslation("phone_number_invalid"));
      }

      // The comment only needs to be non-empty and has no format check.
      if(comment.isEmpty()) {
         isValid = false;
         this.view.showCommentError(AppCache.getInstance().getTranslation("comment_required"));
      } else {
         this.view.showCommentError("");
      }

      // Nothing is sent unless all four fields passed.
      if(isValid) {
         FeedbackHandler apiClient = ApiClient.instance.createService(FeedbackHandler.class);
         Callback2 submissionCallback = new Callback2() {
            @Override
            public void onSuccess(Object data) {
               HashMap<String, String> properties = new HashMap<>();
               properties.put("Name", name);
               properties.put("Email", email);
               properties.put("Phone Number", phone);
               properties.put("Comment", comment);
               // The event carries the four submitted values under readable keys, and its last two
               // arguments are null and zero.
               FeedbackPresenter.this.view.trackEvent("LeaveReview", properties, null, 0.0D);
               FeedbackPresenter.this.view.showSuccess(AppCache.getInstance().getTranslation("feedback_sent"));
            }

            @Override
            public void onError(Object rawError) {
               SharedHelpers.logError(rawError);
               String errorMessage;
               if(rawError instanceof JSONObject) {
                  try {
                     // A missing "error" key makes get throw JSONException, which falls through to
                     // the generic feedback_error message below.
                     Object e = ((JSONObject)rawError).get("error");
                     // This is the fallback when "error" is neither an object nor an array; an
                     // object gives its detail and an array gives the detail of its first entry.
                     errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");
                     if(e instanceof JSONObject) {
                        errorMessage = ((JSONObject)e).getString("detail");
                     } else if(e instanceof JSONArray) {
                        errorMessage = ((JSONArray)e).getJSONObject(0).getString("detail");
                     }

                     FeedbackPresenter.this.view.showError(errorMessage);
                     return;
                  } catch (JSONException exception) {
                     exception.printStackTrace();
                  }
               }

               FeedbackPresenter.this.view.showError(AppCache.getInstance().getTranslation("feedback_error"));
            }
         };
         // Each field goes as its own text/plain part, in the order name, email, phone, a fixed
         // "Feedback" value, then comment.
         String mediaTypeText = "text/plain";
         RequestBody body = RequestBody.create(MediaType.parse(mediaTypeText), name);
         String mediaTypeEmail = "text/plain";
         RequestBody body2 = RequestBody.create(MediaType.parse(mediaTypeEmail), email);
         String mediaTypePhone = "text/plain";
         RequestBody body3 = RequestBody.create(MediaType.parse(mediaTypePhone), phone);
         String mediaTypeBody = "text/plain";
         RequestBody body4 = RequestBody.create(MediaType.parse(mediaTypeBody), "Feedback");
         String mediaTypeComment = "text/plain";
         RequestBody body5 = RequestBody.create(MediaType.parse(mediaTypeComment), comment);
         Call<ResponseBody> call;
         // Without an image, the other endpoint is called with the same five text parts.
         if(image != null) {
            String mediaTypeImage = "image/*";
            RequestBody body6 = RequestBody.create(MediaType.parse(mediaTypeImage), image);
            // Both the form field name and the file name are the image file's name.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData(image.getName(), image.getName(), body6);
            call = apiClient.postWithImage(HeadersProvider.instance.getHeaders(), body, body2, body3, body4, body5, filePart);
         } else {
            call = apiClient.postWithoutImage(HeadersProvider.instance.getHeaders(), body, body2, body3, body4, body5);
         }

         // enqueue returns at once, and the result arrives on the callback later.
         call.enqueue((new LoggingJsonCallback(submissionCallback)));
      }

   }

   public FeedbackPresenter(FeedbackView view) {
      this.view = view;
      // Hands this presenter to the view so the view can call start and submit.
      this.view.onData(this);
   }
}
