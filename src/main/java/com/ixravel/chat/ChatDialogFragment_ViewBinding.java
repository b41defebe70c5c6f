/*
 * Sets the seven view fields of a ChatDialogFragment from its view tree in the constructor; unbind
 * clears nothing, so the fields keep their views.
 */
package com.ixravel.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the driver-message dialog's views; every view is required.
 */
public class ChatDialogFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType looks up and casts in one step. It throws an IllegalStateException
     * naming the field when the id is missing or the view has another class. Underscored ids map
     * to camel-case fields, as close_button maps to closeButton.
     */
    public ChatDialogFragment_ViewBinding(ChatDialogFragment target, View source) {
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageButton.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", MaterialButton.class);
        target.replyButton = Utils.findRequiredViewAsType(source, R.id.reply_button, "field 'replyButton'", MaterialButton.class);
        target.titleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'titleHeader'", TextView.class);
        target.descLabel = Utils.findRequiredViewAsType(source, R.id.desc_label, "field 'descLabel'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
