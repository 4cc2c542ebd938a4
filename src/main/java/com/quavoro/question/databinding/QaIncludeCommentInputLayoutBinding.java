package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Binding for a comment input layout with a ConstraintLayout root. All references are final.
 */
public final class QaIncludeCommentInputLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeEditText editText;

    @NonNull
    public final ShapeLoadingBtn submitButton;

    @NonNull
    public final AppCompatTextView title;

    public QaIncludeCommentInputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title, @NonNull ShapeEditText editText, @NonNull ShapeLoadingBtn submitButton) {
        this.rootView = rootView;
        this.title = title;
        this.editText = editText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
