package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.student.user.widget.AuthCodeInputView;

/**
 * Binding for the verify-code screen. textView/textView2 are plain TextView while
 * textView3/textView4 are AppCompatTextView, so each argument must be of its declared class.
 */
public final class StuUserActivityVerifyCodeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final AuthCodeInputView authCodeInputView;

    /**
     * contentLayout is an inner container. rootLayout, not contentLayout, is what getRoot returns.
     */
    public StuUserActivityVerifyCodeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat contentLayout, @NonNull CustomTitleBar titleBar,
            @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
            @NonNull AuthCodeInputView authCodeInputView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.authCodeInputView = authCodeInputView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
