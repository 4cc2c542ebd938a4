/*
 * Holds the views of a topic item: a LinearLayout root, a ShapeTextView tag, and name and
 * description texts. There is no inflate or bind here, so callers pass views they have already
 * found to the constructor, and getRoot returns the LinearLayout.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemTopicDetailMajorBinding implements ViewBinding {

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ShapeTextView tagText;

    /**
     * Parameter order is root, tag, name, description. The two TextViews share a type, so a swap
     * compiles unnoticed.
     */
    public QaItemTopicDetailMajorBinding(@NonNull LinearLayout linearLayout, @NonNull ShapeTextView shapeTextView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = linearLayout;
        this.tagText = shapeTextView;
        this.nameText = textView;
        this.descText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
