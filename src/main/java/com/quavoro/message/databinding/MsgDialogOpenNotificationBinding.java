package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the open-notification dialog: a LinearLayout root with an icon image and a message
 * text.
 */
public final class MsgDialogOpenNotificationBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppCompatImageView iconImage;
    public final TextView messageText;

    public MsgDialogOpenNotificationBinding(
        LinearLayout rootLayout,
        AppCompatImageView iconImage,
        TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
