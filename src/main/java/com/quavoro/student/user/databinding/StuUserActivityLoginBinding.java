package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the login screen. Every field is final and set once in the constructor, so a view
 * replaced later in the hierarchy is not reflected here.
 */
public final class StuUserActivityLoginBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView imageView4;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatEditText editText2;

    @NonNull
    public final AppCompatEditText editText3;

    @NonNull
    public final AppCompatImageView imageView5;

    @NonNull
    public final AppCompatImageView imageView6;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final LinearLayoutCompat linearLayout2;

    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;

    @NonNull
    public final ShapeTextView shapeTextView2;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatCheckedTextView checkedTextView;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final AppCompatTextView textView5;

    /**
     * Many arguments share a type: six image views, five text views, three edit texts, two shape
     * text views and two linear layouts. A swapped pair still compiles but binds the wrong view,
     * so the order must match the assignments below.
     */
    public StuUserActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView imageView, @NonNull ShapeTextView shapeTextView,
            @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
            @NonNull AppCompatImageView imageView4, @NonNull AppCompatCheckBox checkBox,
            @NonNull AppCompatEditText editText, @NonNull AppCompatEditText editText2,
            @NonNull AppCompatEditText editText3, @NonNull AppCompatImageView imageView5,
            @NonNull AppCompatImageView imageView6, @NonNull LinearLayoutCompat linearLayout,
            @NonNull LinearLayoutCompat linearLayout2,
            @NonNull ShapeLinearLayout shapeLinearLayout,
            @NonNull ShapeTextView shapeTextView2, @NonNull CustomTitleBar titleBar,
            @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3,
            @NonNull AppCompatCheckedTextView checkedTextView,
            @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5) {
        // getRoot hands this view back as the screen's root. linearLayout and linearLayout2 are
        // separate inner layouts and must not be passed here.
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.shapeTextView = shapeTextView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.checkBox = checkBox;
        this.editText = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.shapeLinearLayout = shapeLinearLayout;
        this.shapeTextView2 = shapeTextView2;
        this.titleBar = titleBar;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.checkedTextView = checkedTextView;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
