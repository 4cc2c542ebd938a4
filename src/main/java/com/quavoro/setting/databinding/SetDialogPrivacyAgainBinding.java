/*
 * Binds the set_dialog_privacy_again layout: a ShapeConstraintLayout root holding a message text,
 * a confirm button and a content text. inflate inflates it with no parent and passes each
 * findViewById result directly to the constructor. There is no bind method for wrapping a view
 * that was inflated elsewhere.
 */
package com.quavoro.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.setting.R;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class SetDialogPrivacyAgainBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppPrimaryButton confirmButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    public SetDialogPrivacyAgainBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull AppCompatTextView messageText, @NonNull AppPrimaryButton confirmButton, @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
    }

    @NonNull
    public static SetDialogPrivacyAgainBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.set_dialog_privacy_again, null, false);
        // View.findViewById is generic, so each result is inferred as the matching constructor
        // parameter type, and a view of another class raises ClassCastException. The root cast
        // likewise needs the top element to be a ShapeConstraintLayout.
        return new SetDialogPrivacyAgainBinding((ShapeConstraintLayout) view, view.findViewById(R.id.message_text),
                view.findViewById(R.id.confirm_button), view.findViewById(R.id.content_text));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
