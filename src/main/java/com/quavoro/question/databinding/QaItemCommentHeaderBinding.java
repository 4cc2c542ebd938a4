package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemCommentHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ShapeTextView badge;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Order is name, avatar, badge, which differs from the field order. The types all differ, so a
     * misordered call fails to compile rather than misbinding.
     */
    public QaItemCommentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView name, @NonNull RoundImageView avatar, @NonNull ShapeTextView badge) {
        this.rootView = rootView;
        this.name = name;
        this.avatar = avatar;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
