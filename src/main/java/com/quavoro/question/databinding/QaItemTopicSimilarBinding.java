/*
 * Holds the views of a similar-topic item: a ConstraintLayout root with two images and two texts.
 * There is no inflate or bind here, so the views arrive already found through the constructor, and
 * getRoot hands back the root.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QaItemTopicSimilarBinding implements ViewBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    /**
     * Order is root, first image, second image, first text, second text. Same-typed pairs compile
     * in either order, so a swap would go unnoticed.
     */
    public QaItemTopicSimilarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
