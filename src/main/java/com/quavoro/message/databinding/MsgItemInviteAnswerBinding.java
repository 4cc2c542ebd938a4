package com.quavoro.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Ten views for one invite-answer item, rooted at a ShapeConstraintLayout. All are final and
 * assigned only in the constructor.
 */
public final class MsgItemInviteAnswerBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;
    @NonNull
    public final ShapeTextView statusText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView summaryText;
    /**
     * userTag is a UserTagTextView from the question_export package, not a plain text view.
     */
    @NonNull
    public final UserTagTextView userTag;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Parameter order matches field order. Swapping two AppCompatTextView arguments still
     * compiles, so positional calls must follow this list exactly.
     */
    public MsgItemInviteAnswerBinding(@NonNull ShapeConstraintLayout rootView,
                                      @NonNull ShapeTextView statusText,
                                      @NonNull AppCompatImageView icon,
                                      @NonNull RoundImageView avatar,
                                      @NonNull AppCompatTextView nameText,
                                      @NonNull AppCompatTextView timeText,
                                      @NonNull AppCompatTextView titleText,
                                      @NonNull AppCompatTextView summaryText,
                                      @NonNull UserTagTextView userTag,
                                      @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.icon = icon;
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.userTag = userTag;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
