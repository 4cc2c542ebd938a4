package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.switchbutton.SwitchButton;

/**
 * Binding for the chat option dialog, rooted at a LinearLayout.
 */
public final class MsgDialogChatOptionBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final ConstraintLayout optionLayout;
    public final LinearLayout container;
    public final SwitchButton switchButton;
    public final TextView option1Text;
    public final TextView option2Text;
    public final TextView option3Text;
    public final TextView option4Text;
    /**
     * The four option TextViews share one type, so they must be passed in order from option1 to
     * option4. A swap compiles but binds the wrong text.
     */
    public MsgDialogChatOptionBinding(
        LinearLayout rootLayout,
        ConstraintLayout optionLayout,
        LinearLayout container,
        SwitchButton switchButton,
        TextView option1Text,
        TextView option2Text,
        TextView option3Text,
        TextView option4Text
    ) {
        this.rootLayout = rootLayout;
        this.optionLayout = optionLayout;
        this.container = container;
        this.switchButton = switchButton;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.option3Text = option3Text;
        this.option4Text = option4Text;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
