/*
 * Holds a LinearLayoutCompat root, a second LinearLayoutCompat, a ShapeTextView and an
 * AppPrimaryButton, all passed in through the constructor. There is no inflate or bind method, so
 * the caller supplies views it has already found, and getRoot returns the first layout argument.
 */
package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeLayoutResolverBtnBinding implements ViewBinding {

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final LinearLayoutCompat secondaryLayout;

    @NonNull
    public final ShapeTextView shapeText;

    /**
     * The parameter order is root, button, text, second layout, which differs from the field
     * declaration order. Arguments are stored without checks.
     */
    public ResumeLayoutResolverBtnBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppPrimaryButton appPrimaryButton, @NonNull ShapeTextView shapeTextView, @NonNull LinearLayoutCompat linearLayoutCompat2) {
        this.rootLayout = linearLayoutCompat;
        this.primaryButton = appPrimaryButton;
        this.shapeText = shapeTextView;
        this.secondaryLayout = linearLayoutCompat2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
