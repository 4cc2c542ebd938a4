package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.AnswerEditorContainer;
import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Holds the views of one answer input layout. Every field is set once in the constructor and never
 * reassigned.
 */
public final class QaIncludeAnswerInputBinding implements ViewBinding {
    @NonNull
    public final AnswerEditorContainer rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeEditText editText;

    @NonNull
    public final ShapeLoadingBtn submitButton;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameter order is icon, title, editText, submitButton, which differs from the field order.
     * Each parameter has a distinct type, so a misordered call fails to compile.
     */
    public QaIncludeAnswerInputBinding(@NonNull AnswerEditorContainer rootView, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title, @NonNull ShapeEditText editText, @NonNull ShapeLoadingBtn submitButton) {
        this.rootView = rootView;
        this.icon = icon;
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
