/*
 * Holds references to the views of a sign-in form: username, phone and password inputs, their
 * containers, labels and error texts, the sign-in, Google and guest buttons, and a nested language
 * binding. The constructor only assigns fields and does no inflation or view lookup, so the caller
 * must pass every view. All fields are final and marked non-null, so each must be supplied once at
 * construction.
 */
package app.layout;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import app.oblanex.LanguageBinding;

public final class FormBinding {
    @NonNull
    public final TextView forgotPassword;

    @NonNull
    public final MaterialButton google;

    @NonNull
    public final MaterialButton guest;

    @NonNull
    public final ImageView ivHidePassword;

    /**
     * Nested binding for the language selector inside the form.
     */
    @NonNull
    public final LanguageBinding language;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView or;

    /**
     * The password field works with ivHidePassword, its container, its label and its error text.
     */
    @NonNull
    public final EditText password;

    @NonNull
    public final CardView passwordContainer;

    @NonNull
    public final TextView passwordError;

    @NonNull
    public final TextView passwordLabel;

    /**
     * The phone input has a separate prefix text view, along with its own container, label and
     * error.
     */
    @NonNull
    public final EditText phoneNumber;

    @NonNull
    public final CardView phoneNumberContainer;

    @NonNull
    public final TextView phoneNumberError;

    @NonNull
    public final TextView phoneNumberLabel;

    @NonNull
    public final TextView phoneNumberPrefix;

    @NonNull
    public final MaterialButton signIn;

    /**
     * Username has the same container, label and error set as the other inputs.
     */
    @NonNull
    public final EditText username;

    @NonNull
    public final CardView usernameContainer;

    @NonNull
    public final TextView usernameError;

    @NonNull
    public final TextView usernameLabel;

    /**
     * Many parameters share a type, such as TextView, EditText or CardView, so passing two of them
     * in the wrong order compiles and silently binds the wrong view.
     */
    public FormBinding(ScrollView rootView, TextView forgotPassword, MaterialButton google,
            MaterialButton guest, ImageView ivHidePassword, LanguageBinding language, LinearLayout linearLayout2,
            TextView or, EditText password, CardView passwordContainer, TextView passwordError,
            TextView passwordLabel, EditText phoneNumber, CardView phoneNumberContainer, TextView phoneNumberError,
            TextView phoneNumberLabel, TextView phoneNumberPrefix, MaterialButton signIn, EditText username,
            CardView usernameContainer, TextView usernameError, TextView usernameLabel) {
        this.forgotPassword = forgotPassword;
        this.google = google;
        this.guest = guest;
        this.ivHidePassword = ivHidePassword;
        this.language = language;
        this.linearLayout2 = linearLayout2;
        this.or = or;
        this.password = password;
        this.passwordContainer = passwordContainer;
        this.passwordError = passwordError;
        this.passwordLabel = passwordLabel;
        this.phoneNumber = phoneNumber;
        this.phoneNumberContainer = phoneNumberContainer;
        this.phoneNumberError = phoneNumberError;
        this.phoneNumberLabel = phoneNumberLabel;
        this.phoneNumberPrefix = phoneNumberPrefix;
        this.signIn = signIn;
        this.username = username;
        this.usernameContainer = usernameContainer;
        this.usernameError = usernameError;
        this.usernameLabel = usernameLabel;
    }
}
