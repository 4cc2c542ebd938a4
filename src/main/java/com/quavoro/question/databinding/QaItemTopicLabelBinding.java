/*
 * Wraps qa_item_topic_label, whose root is one ShapeTextView. inflate creates it under viewGroup
 * without attaching it, then casts the result into the binding.
 */
package com.quavoro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.R;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemTopicLabelBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView rootView;

    public QaItemTopicLabelBinding(@NonNull ShapeTextView shapeTextView) {
        this.rootView = shapeTextView;
    }

    @NonNull
    public static QaItemTopicLabelBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.qa_item_topic_label, viewGroup, false);
        // A null inflate result throws NullPointerException with the message rootView; a root of
        // another type throws ClassCastException at the cast.
        if (inflate != null) {
            return new QaItemTopicLabelBinding((ShapeTextView) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
