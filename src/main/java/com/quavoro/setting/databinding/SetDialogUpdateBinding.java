/*
 * Binds the set_dialog_update layout: a ConstraintLayout root with an icon image, title, version
 * and content text views, and an update button. inflate is the only factory. It inflates the
 * layout with no parent and hands findViewById results for the five ids to the constructor.
 */
package com.quavoro.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.quavoro.setting.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class SetDialogUpdateBinding implements ViewBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final AppPrimaryButton updateButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SetDialogUpdateBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView versionText, @NonNull TextView contentText, @NonNull AppPrimaryButton updateButton) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.versionText = versionText;
        this.contentText = contentText;
        this.updateButton = updateButton;
    }

    @NonNull
    public static SetDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is detached and gets no layout params from a container, so
        // whoever shows it must place it.
        View view = inflater.inflate(R.layout.set_dialog_update, null, false);
        // Arguments follow the constructor order: icon, title, version, content, button. Each
        // result is inferred as its parameter type, and the root must be a ConstraintLayout for
        // the first cast to succeed.
        return new SetDialogUpdateBinding((ConstraintLayout) view, view.findViewById(R.id.icon_image),
                view.findViewById(R.id.title_text), view.findViewById(R.id.version_text),
                view.findViewById(R.id.content_text), view.findViewById(R.id.update_button));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
