package com.quavoro.community.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds the letter-writing views, and getRoot returns the ConstraintLayout root. The constructor
 * takes the title bar last, after the text views and the edit field, so call sites must follow
 * that order.
 */
public final class CommunityActivityPostLetterBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView infoText;

    public final AppCompatEditText editText;

    public final ShapeTextView shapeText;

    public final CustomTitleBar titleBar;

    public CommunityActivityPostLetterBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText, ShapeTextView shapeTextView, CustomTitleBar customTitleBar) {
        this.rootLayout = constraintLayout;
        this.infoText = appCompatTextView;
        this.editText = appCompatEditText;
        this.shapeText = shapeTextView;
        this.titleBar = customTitleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
