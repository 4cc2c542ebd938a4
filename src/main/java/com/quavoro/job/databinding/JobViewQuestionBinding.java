package com.quavoro.job.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.position.widget.QuestionView;
import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;

/**
 * The root is the QuestionView itself, so getRoot returns that custom view rather than a plain
 * layout.
 */
public final class JobViewQuestionBinding implements ViewBinding {
    public final AppCompatTextView contentText;

    public final View divider;
    public final RoundImageView avatarImage;

    public final View avatarBorder;

    public final QuestionView questionView;
    public final AppCompatTextView nameText;

    public final Space spacer;
    public final AppCompatTextView timeText;
    public final UserTagTextView userTagText;

    public final AppCompatTextView countText;

    public final AppCompatTextView titleText;

    /**
     * The eleven arguments bind by position. The five AppCompatTextViews become title, content,
     * time, count and name text in that order, so swapping two still compiles but binds the wrong
     * view.
     */
    public JobViewQuestionBinding(QuestionView questionView, RoundImageView roundImageView, View view, Space space, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, UserTagTextView userTagTextView, AppCompatTextView appCompatTextView5, View view2) {
        this.questionView = questionView;
        this.avatarImage = roundImageView;
        this.avatarBorder = view;
        this.spacer = space;
        this.titleText = appCompatTextView;
        this.contentText = appCompatTextView2;
        this.timeText = appCompatTextView3;
        this.countText = appCompatTextView4;
        this.userTagText = userTagTextView;
        this.nameText = appCompatTextView5;
        this.divider = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.questionView;
    }
}
