/*
 * Confirmation screen after phone verification, with one button that returns to MainActivity and
 * closes this screen. The title, message and button text come from translations with English
 * defaults. The extras tell MainActivity which tab to open and that the user signed in.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

import translation.TranslationUtils;

/**
 * Shown once CodeActivity has verified the number; its button continues to MainActivity.
 */
public class VerifiedActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        TextView title = findViewById(R.id.title);
        TextView message = findViewById(R.id.message);
        MaterialButton next = findViewById(R.id.next);
        TranslationUtils.setTranslatedText("phone_verification", "Phone verification", title);
        TranslationUtils.setTranslatedText("number_verified", "Your number is verified", message);
        TranslationUtils.setTranslatedText("continue", "Continue", next);
        next.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // MainActivity opens the cart when the user came from it, else the home tab.
            boolean fromCart = getIntent().getBooleanExtra("cart", false);
            // With cart true the extras are cart=true and home=false; without it both flip, so
            // exactly one of them is set.
            intent.putExtra("cart", fromCart);
            intent.putExtra("home", !fromCart);
            intent.putExtra("sign_in", true);
            // CLEAR_TOP brings an existing MainActivity in the task to the top and removes the
            // screens above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Closes this screen as well, so it is not left behind MainActivity.
            finish();
        });
    }
}
