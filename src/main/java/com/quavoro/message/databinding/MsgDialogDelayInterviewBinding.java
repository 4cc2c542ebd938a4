package com.quavoro.message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * Binding for the delay-interview dialog, rooted at a LinearLayout.
 */
public final class MsgDialogDelayInterviewBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final EditText inputText;
    public final TextView hintText;
    /**
     * Four arguments are TextViews, so each must sit at its declared position.
     */
    public MsgDialogDelayInterviewBinding(
        LinearLayout rootLayout,
        AppPrimaryButton confirmButton,
        EditText inputText,
        TextView titleText,
        TextView subtitleText,
        TextView hintText,
        TextView cancelText
    ) {
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.hintText = hintText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
