package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Chat item rooted at a ConstraintLayout, with a hire text and a statusDot held as a plain View.
 */
public final class MsgItemChatHireBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final TextView hireText;
    public final View statusDot;

    public MsgItemChatHireBinding(
        ConstraintLayout rootLayout,
        TextView hireText,
        View statusDot
    ) {
        this.rootLayout = rootLayout;
        this.hireText = hireText;
        this.statusDot = statusDot;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
