package app.layout;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import app.oblanex.k0_2;

public final class FormBinding {
    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final MaterialButton btnNotNow;

    @NonNull
    public final MaterialButton btnSubmitContinue;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final k0_2 header;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final EditText emailEdittext;

    @NonNull
    public final CardView emailEdittextCard;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final EditText nameEdittext;

    @NonNull
    public final CardView nameEdittextCard;

    @NonNull
    public final TextView nameError;

    @NonNull
    public final TextView txtFooter;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final MaterialButton btnCountryCode;

    @NonNull
    public final EditText phoneNumberEdittext;

    @NonNull
    public final CardView phoneEdittextCard;

    @NonNull
    public final TextView phoneError;

    @NonNull
    public final TextView txtSubtitle;

    public FormBinding(ScrollView rootView, TextView txtTitle, MaterialButton btnNotNow,
            MaterialButton btnSubmitContinue, ImageView imgLogo, k0_2 header, LinearLayout formContainer,
            TextView emailLabel, EditText emailEdittext, CardView emailEdittextCard, TextView emailError,
            TextView nameLabel, EditText nameEdittext, CardView nameEdittextCard, TextView nameError,
            TextView txtFooter, TextView phoneLabel, MaterialButton btnCountryCode, EditText phoneNumberEdittext,
            CardView phoneEdittextCard, TextView phoneError, TextView txtSubtitle) {
        this.txtTitle = txtTitle;
        this.btnNotNow = btnNotNow;
        this.btnSubmitContinue = btnSubmitContinue;
        this.imgLogo = imgLogo;
        this.header = header;
        this.formContainer = formContainer;
        this.emailLabel = emailLabel;
        this.emailEdittext = emailEdittext;
        this.emailEdittextCard = emailEdittextCard;
        this.emailError = emailError;
        this.nameLabel = nameLabel;
        this.nameEdittext = nameEdittext;
        this.nameEdittextCard = nameEdittextCard;
        this.nameError = nameError;
        this.txtFooter = txtFooter;
        this.phoneLabel = phoneLabel;
        this.btnCountryCode = btnCountryCode;
        this.phoneNumberEdittext = phoneNumberEdittext;
        this.phoneEdittextCard = phoneEdittextCard;
        this.phoneError = phoneError;
        this.txtSubtitle = txtSubtitle;
    }
}
