package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for personal info editing. It holds references only, and getRoot returns rootLayout.
 */
public final class CommunityActivityPersonalInfoEditBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppCompatTextView infoText;

    public final RoundImageView avatarImage;

    public final ShapeTextView primaryText;

    public final ShapeTextView secondaryText;

    public final AppPrimaryButton submitButton;

    public final CustomTitleBar titleBar;

    /**
     * Two ShapeTextView parameters sit side by side, the first stored as primaryText and the
     * second as secondaryText. Swapping them compiles but mislabels both.
     */
    public CommunityActivityPersonalInfoEditBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, RoundImageView roundImageView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, AppPrimaryButton appPrimaryButton, CustomTitleBar customTitleBar) {
        this.rootLayout = linearLayout;
        this.infoText = appCompatTextView;
        this.avatarImage = roundImageView;
        this.primaryText = shapeTextView;
        this.secondaryText = shapeTextView2;
        this.submitButton = appPrimaryButton;
        this.titleBar = customTitleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
