/*
 * Wraps a comment popup layout with a ConstraintLayout root, exposing a loading button and a text
 * view. bind checks three ids, and a missing one ends in a NullPointerException with that id's
 * resource name. The first of the three views is checked but not stored, so the binding exposes
 * only the second and third.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaIncludeCommentTvInputLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view found under the second id searched in bind.
     */
    @NonNull
    public final ShapeLoadingBtn button;

    /**
     * Holds the view found under the third id searched in bind.
     */
    @NonNull
    public final ShapeTextView textView;

    public QaIncludeCommentTvInputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeLoadingBtn button, @NonNull ShapeTextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QaIncludeCommentTvInputLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Here id is assigned only when a lookup fails, so each failure branch must write the same
        // literal that was searched. Otherwise the error would name a different view.
        missingId: {
            // Required to be present, but not kept in a field
            AppCompatTextView qaInputCommentLabel;
            qaInputCommentLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362000);
            if (qaInputCommentLabel == null) {
                id = 2131362000;
                break missingId;
            }
            // The root is cast before the remaining lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException before the button or text view is
            // checked.
            ConstraintLayout qaLayCommentPopupPrimary = (ConstraintLayout) rootView;
            ShapeLoadingBtn qaTvCancelPopupSub;
            qaTvCancelPopupSub = (ShapeLoadingBtn) ViewBindings.findChildViewById(rootView, 2131364135);
            if (qaTvCancelPopupSub == null) {
                id = 2131364135;
                break missingId;
            }
            ShapeTextView qaInputPopupButton;
            qaInputPopupButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, 2131364249);
            if (qaInputPopupButton == null) {
                id = 2131364249;
                break missingId;
            }

            // The constructor takes the button before the text view, matching the order in which
            // they were found.
            return new QaIncludeCommentTvInputLayoutBinding(qaLayCommentPopupPrimary, qaTvCancelPopupSub, qaInputPopupButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
