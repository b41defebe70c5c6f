/*
 * Holds final references to every view of the feedback form, so the activity reaches them without
 * repeated lookups. Twenty-three views come in through the constructor. Two more, the progress
 * indicator and the form container, are searched for under root while the object is built, so root
 * must already hold them at that point. The @NonNull annotations on these two fields depend on the
 * layout containing progress_view and content_view.
 */
package app.layout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.durratchina.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_feedback, looked up by FeedbackActivity and handed over in this order.
 */
public final class FeedbackBinding {
    /**
     * The layout's top-level ConstraintLayout; progressView and contentView are searched for
     * beneath it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView addImageLabel;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Each text input (comment, fullName, phoneNumber, username) has a Label and an Error TextView
     * kept in the neighbouring fields under matching names.
     */
    @NonNull
    public final EditText comment;

    @NonNull
    public final TextView commentError;

    @NonNull
    public final TextView commentLabel;

    @NonNull
    public final ImageButton delete;

    @NonNull
    public final EditText fullName;

    @NonNull
    public final TextView fullNameError;

    @NonNull
    public final TextView fullNameLabel;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout imageEmptyContainer;

    @NonNull
    public final CardView imgContainer;

    @NonNull
    public final TextView message;

    @NonNull
    public final EditText phoneNumber;

    @NonNull
    public final TextView phoneNumberError;

    @NonNull
    public final TextView phoneNumberLabel;

    @NonNull
    public final MaterialButton submit;

    @NonNull
    public final MaterialButton uploadImage;

    @NonNull
    public final EditText username;

    @NonNull
    public final CardView usernameContainer;

    @NonNull
    public final TextView usernameError;

    @NonNull
    public final TextView usernameLabel;

    // Shown while feedback is sent, in place of contentView (the form).
    @NonNull
    public final ProgressBar progressView;

    /**
     * Typed as plain View, so whatever container carries content_view in the layout fits.
     */
    @NonNull
    public final View contentView;

    /**
     * Each parameter maps to the field of the same name. Many neighbouring parameters share a type
     * (TextView, EditText, CardView), so swapped arguments still compile and only show up at run
     * time.
     */
    public FeedbackBinding(@NonNull ConstraintLayout root,
                           @NonNull TextView addImageLabel,
                           @NonNull AppBarLayout appBarLayout,
                           @NonNull EditText comment,
                           @NonNull TextView commentError,
                           @NonNull TextView commentLabel,
                           @NonNull ImageButton delete,
                           @NonNull EditText fullName,
                           @NonNull TextView fullNameError,
                           @NonNull TextView fullNameLabel,
                           @NonNull ImageView image,
                           @NonNull LinearLayout imageEmptyContainer,
                           @NonNull CardView imgContainer,
                           @NonNull TextView message,
                           @NonNull EditText phoneNumber,
                           @NonNull TextView phoneNumberError,
                           @NonNull TextView phoneNumberLabel,
                           @NonNull MaterialButton submit,
                           @NonNull MaterialButton uploadImage,
                           @NonNull EditText username,
                           @NonNull CardView usernameContainer,
                           @NonNull TextView usernameError,
                           @NonNull TextView usernameLabel) {
        // Plain assignments; the @NonNull annotations are hints to tools and nothing here checks
        // for null.
        this.root = root;
        this.addImageLabel = addImageLabel;
        this.appBarLayout = appBarLayout;
        this.comment = comment;
        this.commentError = commentError;
        this.commentLabel = commentLabel;
        this.delete = delete;
        this.fullName = fullName;
        this.fullNameError = fullNameError;
        this.fullNameLabel = fullNameLabel;
        this.image = image;
        this.imageEmptyContainer = imageEmptyContainer;
        this.imgContainer = imgContainer;
        this.message = message;
        this.phoneNumber = phoneNumber;
        this.phoneNumberError = phoneNumberError;
        this.phoneNumberLabel = phoneNumberLabel;
        this.submit = submit;
        this.uploadImage = uploadImage;
        this.username = username;
        this.usernameContainer = usernameContainer;
        this.usernameError = usernameError;
        this.usernameLabel = usernameLabel;
        // Looked up here so that FeedbackActivity's constructor call stays as it is.
        this.progressView = root.findViewById(R.id.progress_view);
        // findViewById searches root and all its descendants, so both views may sit at any depth
        // of the layout.
        this.contentView = root.findViewById(R.id.content_view);
    }
}
