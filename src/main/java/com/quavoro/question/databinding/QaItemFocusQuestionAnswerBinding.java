package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class QaItemFocusQuestionAnswerBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView author;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final UserTagTextView tag;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Four AppCompatTextView arguments come in the order author, content, time, title. Because
     * they share a type, a swap compiles and binds the wrong text. avatar is a RoundImageView and
     * tag a UserTagTextView.
     */
    public QaItemFocusQuestionAnswerBinding(@NonNull ShapeConstraintLayout rootView, @NonNull RoundImageView avatar, @NonNull AppCompatTextView author, @NonNull AppCompatTextView content, @NonNull AppCompatTextView time, @NonNull AppCompatTextView title, @NonNull UserTagTextView tag) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.author = author;
        this.content = content;
        this.time = time;
        this.title = title;
        this.tag = tag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
