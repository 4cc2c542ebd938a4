/*
 * Gives typed access to a layout rooted in a LinearLayoutCompat, with a body layout, a content
 * view and a CustomTitleBar. inflate builds the tree from R.layout.tv_activity_setting and passes
 * the root to bind. bind looks the three children up by id in the order body_layout, content_view,
 * title_bar, and throws naming the first one it cannot find.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class TvActivitySettingBinding implements ViewBinding {
  public final LinearLayoutCompat bodyLayout;

  public final View contentView;

  public final LinearLayoutCompat rootView;

  public final CustomTitleBar titleBar;

  /**
   * Stores the views positionally with no checks. Note that contentView comes before bodyLayout
   * here, the reverse of bind's lookup order.
   */
  public TvActivitySettingBinding(LinearLayoutCompat rootView, View contentView,
      LinearLayoutCompat bodyLayout, CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.bodyLayout = bodyLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static TvActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the root's layout params. Attaching
    // happens below, and a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.tv_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps out of this labeled block to the throw, so the message always names the
    // earliest absent id in lookup order.
    missingId: {
      id = R.id.body_layout;
      LinearLayoutCompat bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new TvActivitySettingBinding((LinearLayoutCompat) rootView, contentView, bodyLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
