package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Root is a ShapeConstraintLayout. Here button is an AppPrimaryButton, unlike the ShapeLoadingBtn
 * used by the input bindings.
 */
public final class QaIncludeCompleteUserInfoBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppPrimaryButton button;

    @NonNull
    public final ShapeEditText editText;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Arguments go title, editText, button. Each has a different type, so a misordered call does
     * not compile.
     */
    public QaIncludeCompleteUserInfoBinding(@NonNull ShapeConstraintLayout rootView, @NonNull AppCompatTextView title, @NonNull ShapeEditText editText, @NonNull AppPrimaryButton button) {
        this.rootView = rootView;
        this.title = title;
        this.editText = editText;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
