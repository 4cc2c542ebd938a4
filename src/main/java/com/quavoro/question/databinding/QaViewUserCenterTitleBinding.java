package com.quavoro.question.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Binding for the user-center title bar: a RoundImageView avatar and a name text in a LinearLayout
 * root. getRoot returns that root.
 */
public final class QaViewUserCenterTitleBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final RoundImageView avatarImage;

    public final AppCompatTextView nameText;

    public QaViewUserCenterTitleBinding(@NonNull LinearLayout rootLayout,
            @NonNull RoundImageView avatarImage,
            @NonNull AppCompatTextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
