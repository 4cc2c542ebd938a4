package com.quavoro.question.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a RelativeLayout, unlike the ConstraintLayout root of the attention question item.
 */
public final class QaItemAttentionTopicBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * count, subtitle and title are all AppCompatTextView, so the compiler cannot catch them being
     * passed in the wrong order.
     */
    public QaItemAttentionTopicBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView count, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.count = count;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
