package com.quavoro.question.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the intern question title bar. Only its LinearLayout root is exposed.
 */
public final class QaViewInternQuestionTitleBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public QaViewInternQuestionTitleBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ShapeTextView tagView) {
        this.rootLayout = rootLayout;
    }

    /**
     * Same view as getRoot, typed as LinearLayout, so no cast is needed.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
