package com.quavoro.question.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class QaItemFocusQuestionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView title;

    /**
     * subtitle, time and title share AppCompatTextView, so only this argument order keeps each
     * text in its intended view.
     */
    public QaItemFocusQuestionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView time, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
