package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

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

    @NonNull
    public static StuUserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.stu_user_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.shape_text_view;
            ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView == null) {
                break missingId;
            }

            id = R.id.image_view2;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.image_view3;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.image_view4;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.edit_text;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.edit_text2;
            AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.edit_text3;
            AppCompatEditText editText3 = ViewBindings.findChildViewById(rootView, id);
            if (editText3 == null) {
                break missingId;
            }

            id = R.id.image_view5;
            AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.image_view6;
            AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linear_layout2;
            LinearLayoutCompat linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.shape_linear_layout;
            ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLinearLayout == null) {
                break missingId;
            }

            id = R.id.shape_text_view2;
            ShapeTextView shapeTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView2 == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.text_view;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.text_view2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.text_view3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.checked_text_view;
            AppCompatCheckedTextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkedTextView == null) {
                break missingId;
            }

            id = R.id.text_view4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.text_view5;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            return new StuUserActivityLoginBinding((LinearLayoutCompat) rootView, imageView, shapeTextView, imageView2, imageView3, imageView4, checkBox, editText, editText2, editText3, imageView5, imageView6, linearLayout, linearLayout2, shapeLinearLayout, shapeTextView2, titleBar, textView, textView2, textView3, checkedTextView, textView4, textView5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
