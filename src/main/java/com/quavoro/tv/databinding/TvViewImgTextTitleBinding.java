/*
 * Binds an icon and a title text from the tv_view_img_text_title layout, whose root is an
 * ImageTextTitleView. inflate creates the tree and bind finds both children by id, throwing when
 * one is absent.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.widget.ImageTextTitleView;

public final class TvViewImgTextTitleBinding implements ViewBinding {
    /**
     * The root, cast in bind, so the layout's root element must be an ImageTextTitleView.
     */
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

  @NonNull
  public static TvViewImgTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewImgTextTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.tv_view_img_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewImgTextTitleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: if icon_view is missing, title_text is never searched and the
    // message names icon_view.
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TvViewImgTextTitleBinding((ImageTextTitleView) rootView, iconView, titleText);
    }
    // Reached only after a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootView;
    }

}
