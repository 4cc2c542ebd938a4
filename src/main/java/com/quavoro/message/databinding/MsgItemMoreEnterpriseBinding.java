package com.quavoro.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is the image view itself.
 */
public final class MsgItemMoreEnterpriseBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView rootView;

    public MsgItemMoreEnterpriseBinding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the same object as getRoot, but typed as AppCompatImageView so callers need no cast.
     */
    @NonNull
    public AppCompatImageView getImageView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
