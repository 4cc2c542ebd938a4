package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The report reason item is a single ShapeTextView, which is both the only field and the root
 * view.
 */
public final class QaItemReportReasonBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView rootView;

    public QaItemReportReasonBinding(@NonNull ShapeTextView shapeTextView) {
        this.rootView = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
