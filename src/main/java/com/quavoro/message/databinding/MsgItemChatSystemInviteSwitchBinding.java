package com.quavoro.message.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The row is a single AppCompatTextView, so rootView is both the root and the only bound view,
 * with no child lookups.
 */
public final class MsgItemChatSystemInviteSwitchBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final AppCompatTextView rootView;

    public MsgItemChatSystemInviteSwitchBinding(@androidx.annotation.NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
