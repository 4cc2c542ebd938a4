package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one hot-talking item. Every field is set once in the constructor and never
 * reassigned.
 */
public final class MsgItemHotTalkingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public MsgItemHotTalkingBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatTextView titleView,
                                    @NonNull TextView firstTextView,
                                    @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
