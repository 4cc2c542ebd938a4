package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * All four text fields share one type, AppCompatTextView.
 */
public final class QaItemAttentionQuestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Order is count, subtitle, time, title. Since all four share a type, a misplaced argument
     * compiles and puts text in the wrong view.
     */
    public QaItemAttentionQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView count, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView time, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.count = count;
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
