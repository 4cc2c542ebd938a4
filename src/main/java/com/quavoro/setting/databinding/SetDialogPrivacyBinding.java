/*
 * Binds the set_dialog_privacy layout: message text, confirm button and content text under a
 * ShapeConstraintLayout root. inflate is the only factory. It inflates the layout detached and
 * fills the constructor with findViewById results.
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

public final class SetDialogPrivacyBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppPrimaryButton confirmButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    public SetDialogPrivacyBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull AppCompatTextView messageText, @NonNull AppPrimaryButton confirmButton, @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
    }

    @NonNull
    public static SetDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.set_dialog_privacy, null, false);
        // Argument order follows the constructor: root, message, button, content. Each
        // findViewById result takes that parameter's type through generic inference, so the
        // layout's view classes must be compatible or a ClassCastException is raised.
        return new SetDialogPrivacyBinding((ShapeConstraintLayout) view, view.findViewById(R.id.message_text),
                view.findViewById(R.id.confirm_button), view.findViewById(R.id.content_text));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
