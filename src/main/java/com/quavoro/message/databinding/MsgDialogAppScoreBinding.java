package com.quavoro.message.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binding for the app-score dialog, rooted at a FrameLayout.
 */
public final class MsgDialogAppScoreBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final AppCompatTextView messageText;
    public final ShapeLinearLayout shapeLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView confirmText;

    /**
     * Arguments run title, message, shape, confirm, which differs from the field order. Three are
     * AppCompatTextView, so a swapped argument still compiles.
     */
    public MsgDialogAppScoreBinding(
        FrameLayout rootLayout,
        AppCompatTextView titleText,
        AppCompatTextView messageText,
        ShapeLinearLayout shapeLayout,
        AppCompatTextView confirmText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.shapeLayout = shapeLayout;
        this.confirmText = confirmText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
