package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout root holding one TextView, exposed as textView.
 */
public final class MsgLayoutDeliverDetailItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView textView;

    public MsgLayoutDeliverDetailItemBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Returns the same root instance on every call.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
