package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Resume chat item rooted at a ConstraintLayout, binding only an avatar image and a name text.
 */
public final class MsgItemChatResumeBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RoundImageView avatarImage;
    public final TextView nameText;

    public MsgItemChatResumeBinding(
        ConstraintLayout rootLayout,
        RoundImageView avatarImage,
        TextView nameText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
