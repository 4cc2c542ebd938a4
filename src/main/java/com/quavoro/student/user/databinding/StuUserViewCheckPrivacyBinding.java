package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * View binding rooted at a FrameLayout. Only the root layout is kept as a field.
 */
public final class StuUserViewCheckPrivacyBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public StuUserViewCheckPrivacyBinding(FrameLayout rootLayout, ShapeTextView btnCancelPrivacy, AppPrimaryButton btnAgreePrivacy, TextView tvPrivacy) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the FrameLayout passed to the constructor.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
