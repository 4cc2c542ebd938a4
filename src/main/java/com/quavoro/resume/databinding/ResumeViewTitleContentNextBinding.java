package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.widget.TitleContentNextView;

/**
 * The root is a TitleContentNextView. contentText is an AppCompatTextView, while nextText is kept
 * as a plain TextView.
 */
public final class ResumeViewTitleContentNextBinding implements ViewBinding {
    public final TitleContentNextView rootView;

    public final AppCompatTextView contentText;

    public final TextView nextText;

    public ResumeViewTitleContentNextBinding(TitleContentNextView rootView,
            AppCompatTextView contentText, TextView nextText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.nextText = nextText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
