package com.quavoro.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root view is itself the text view, so there is no separate child to look up.
 */
public final class MsgItemInvitePublishTimeBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public MsgItemInvitePublishTimeBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
