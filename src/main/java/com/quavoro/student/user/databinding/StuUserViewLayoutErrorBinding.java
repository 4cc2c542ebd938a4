package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for an error layout with a title, a message and a retry button.
 */
public final class StuUserViewLayoutErrorBinding implements ViewBinding {

    public final AppCompatTextView messageText;

    public final LinearLayoutCompat rootLayout;

    public final ShapeTextView retryButton;

    public final AppCompatTextView titleText;

    /**
     * Title and message share one type. The title comes before the message, and swapping them
     * still compiles.
     */
    public StuUserViewLayoutErrorBinding(LinearLayoutCompat rootLayout, ShapeTextView retryButton, AppCompatTextView titleText, AppCompatTextView messageText) {
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }


    @Override
    public View getRoot() {
        return rootLayout;
    }

}
