package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeView;

/**
 * Binding for a system message row rooted at a ShapeLinearLayout. QaItemMessageSystem2Binding
 * mirrors it field for field.
 */
public final class QaItemMessageSystemBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final ShapeView iconView;

    /**
     * titleText comes before contentText. Both are AppCompatTextView, so a swap compiles and shows
     * text in the wrong view.
     */
    public QaItemMessageSystemBinding(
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
