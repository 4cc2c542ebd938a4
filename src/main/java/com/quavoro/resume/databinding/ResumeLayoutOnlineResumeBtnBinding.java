/*
 * Binds a button bar whose root is a LinearLayout holding a ShapeTextView and an AppPrimaryButton,
 * which are looked up by literal numeric ids. Only bind is provided, so the caller must inflate
 * the layout. The root view fills both rootLayout and secondaryLayout, and getRoot returns it.
 */
package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeLayoutOnlineResumeBtnBinding implements ViewBinding {

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout secondaryLayout;

    @NonNull
    public final ShapeTextView shapeText;

    /**
     * The argument order is root, second layout, text, button. bind passes the root for both
     * layout arguments.
     */
    public ResumeLayoutOnlineResumeBtnBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ShapeTextView shapeTextView, @NonNull AppPrimaryButton appPrimaryButton) {
        this.rootLayout = linearLayout;
        this.secondaryLayout = linearLayout2;
        this.shapeText = shapeTextView;
        this.primaryButton = appPrimaryButton;
    }

    @NonNull
    public static ResumeLayoutOnlineResumeBtnBinding bind(@NonNull View view) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails before any
        // child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, 2131362336);
        if (shapeTextView != null) {
            // Looked up only after the shape text was found, so at most one lookup can fail.
            AppPrimaryButton appPrimaryButton = (AppPrimaryButton) ViewBindings.findChildViewById(view, 2131362340);
            if (appPrimaryButton != null) {
                return new ResumeLayoutOnlineResumeBtnBinding((LinearLayout) view, linearLayout, shapeTextView, appPrimaryButton);
            }
        }
        // The throw is reached only when one lookup returned null. The shape text's id is reported
        // when that view is absent, and otherwise the button's id is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName((shapeTextView == null ? 2131362336 : 2131362340))));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
