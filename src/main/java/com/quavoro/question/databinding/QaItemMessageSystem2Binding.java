package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeView;

/**
 * Same views and types as QaItemMessageSystemBinding, yet a distinct class. A binding of one
 * cannot be passed where the other is expected.
 */
public final class QaItemMessageSystem2Binding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final ShapeView iconView;

    /**
     * titleText and contentText share a type, so only their position decides which view each field
     * receives.
     */
    public QaItemMessageSystem2Binding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView contentText,
            @NonNull ShapeView iconView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
