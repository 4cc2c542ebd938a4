package com.quavoro.message.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Status row under a FrameLayout root with statusText and two LinearLayout containers.
 */
public final class MsgItemHomeStatusBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout leftLayout;

    @androidx.annotation.NonNull
    public final LinearLayout rightLayout;

    @androidx.annotation.NonNull
    public final TextView statusText;

    /**
     * leftLayout and rightLayout are both LinearLayout and bind by position, left first, so
     * swapping them compiles.
     */
    public MsgItemHomeStatusBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull TextView statusText, @androidx.annotation.NonNull LinearLayout leftLayout, @androidx.annotation.NonNull LinearLayout rightLayout) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
