/*
 * Wraps a layout, inflated from a raw resource id, whose root RoundImageView is the whole item, so
 * there are no children to look up.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class MsgItemHomeAdBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final RoundImageView rootView;

    public MsgItemHomeAdBinding(@androidx.annotation.NonNull RoundImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MsgItemHomeAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent) {
        View root = inflater.inflate(2131559025, parent, false);
        // Guards the cast below; the message names the root rather than a child id, since the root
        // is the only view required.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new MsgItemHomeAdBinding((RoundImageView) root);
    }
}
