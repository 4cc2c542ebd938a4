package com.quavoro.message.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is the ImageView itself, so image calls go straight to rootView.
 */
public final class MsgItemNotificationPicBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public MsgItemNotificationPicBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
