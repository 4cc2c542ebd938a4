package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Dialog binding whose root is a ShapeLinearLayout. getRoot returns that same view, typed as View.
 */
public final class StuUserDialogPositionWikiBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppPrimaryButton primaryButton;

    public StuUserDialogPositionWikiBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatTextView textView, @NonNull AppPrimaryButton primaryButton) {
        this.rootLayout = rootView;
        this.textView = textView;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
