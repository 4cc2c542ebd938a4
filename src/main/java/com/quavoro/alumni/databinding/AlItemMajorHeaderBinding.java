package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.alumni.weiget.BorderLinearLayout;
import com.quavoro.textview.PuHuiBoldFontTextView;

/**
 * Binding for a ConstraintLayout header with two bold text views, a text view, two border layouts,
 * a divider and a space.
 */
public final class AlItemMajorHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final PuHuiBoldFontTextView firstBoldTextView;

    public final PuHuiBoldFontTextView secondBoldTextView;

    public final AppCompatTextView textView;

    public final BorderLinearLayout firstBorderLayout;

    public final View dividerView;

    public final BorderLinearLayout secondBorderLayout;

    public final Space space;

    /**
     * The argument order differs from the field order: both border layouts come before the divider
     * view. Swapping them at a call site would put a BorderLinearLayout in dividerView's place.
     */
    public AlItemMajorHeaderBinding(ConstraintLayout constraintLayout, PuHuiBoldFontTextView puHuiBoldFontTextView, PuHuiBoldFontTextView puHuiBoldFontTextView2, AppCompatTextView appCompatTextView, BorderLinearLayout borderLinearLayout, BorderLinearLayout borderLinearLayout2, View view, Space space) {
        this.rootView = constraintLayout;
        this.firstBoldTextView = puHuiBoldFontTextView;
        this.secondBoldTextView = puHuiBoldFontTextView2;
        this.textView = appCompatTextView;
        this.firstBorderLayout = borderLinearLayout;
        this.secondBorderLayout = borderLinearLayout2;
        this.dividerView = view;
        this.space = space;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
