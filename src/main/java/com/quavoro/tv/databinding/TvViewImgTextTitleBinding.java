package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.widget.ImageTextTitleView;

/**
 * The root is the ImageTextTitleView custom view itself. The constructor stores its arguments as
 * given and checks none of them.
 */
public final class TvViewImgTextTitleBinding implements ViewBinding {
    public final ImageTextTitleView rootView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;

    public TvViewImgTextTitleBinding(
            ImageTextTitleView rootView,
            AppCompatImageView iconView,
            AppCompatTextView titleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
