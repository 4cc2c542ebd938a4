package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.switchbutton.SwitchButton;

/**
 * Binding for the message option dialog, rooted at a LinearLayout.
 */
public final class MsgDialogMessageOptionBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final LinearLayout firstOption;
    public final SwitchButton switchButton;
    public final LinearLayout secondOption;
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * Two LinearLayouts and two TextViews share types. firstOption/secondOption and
     * firstLabel/secondLabel can therefore be swapped without a compile error.
     */
    public MsgDialogMessageOptionBinding(
        LinearLayout rootLayout,
        LinearLayout firstOption,
        SwitchButton switchButton,
        LinearLayout secondOption,
        TextView firstLabel,
        TextView secondLabel
    ) {
        this.rootLayout = rootLayout;
        this.firstOption = firstOption;
        this.switchButton = switchButton;
        this.secondOption = secondOption;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
