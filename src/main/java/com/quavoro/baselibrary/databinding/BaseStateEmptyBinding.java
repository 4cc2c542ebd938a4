/*
 * Wraps an already inflated empty-state view whose NestedScrollView root contains a content
 * LinearLayout, an icon, a message text and an action button. bind is the only factory. It looks
 * up the four children in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing resource.
 */
package com.quavoro.baselibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class BaseStateEmptyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppPrimaryButton actionButton;

  public BaseStateEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView iconView,
      @NonNull TextView messageText, @NonNull AppPrimaryButton actionButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  /**
   * No inflate is offered, so the caller must supply a view inflated from the matching layout. The
   * cast at the end needs that view's root to be a NestedScrollView.
   */
  @NonNull
  public static BaseStateEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This content ID and the action button's ID are the same values BaseStateErrorBinding uses;
      // only the icon and message IDs differ between the two.
      id = 2131362567;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362709;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362713;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363808;
      AppPrimaryButton actionButton = (AppPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new BaseStateEmptyBinding((NestedScrollView) rootView, contentLayout, iconView,
          messageText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
