/*
 * Wraps an already inflated error-state view with a NestedScrollView root holding a content
 * LinearLayout, an icon, a message text and a retry button. bind resolves the four children in
 * sequence and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first resource not found.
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

public final class BaseStateErrorBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppPrimaryButton retryButton;

  public BaseStateErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView iconView,
      @NonNull TextView messageText, @NonNull AppPrimaryButton retryButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.messageText = messageText;
    this.retryButton = retryButton;
  }

  /**
   * The view passed in must come from the matching layout. Its root is cast to NestedScrollView,
   * so any other root type throws ClassCastException.
   */
  @NonNull
  public static BaseStateErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup, so a failed step leaves it naming that view. If the icon
      // is missing, id ends at the icon's ID and the message reports it.
      id = 2131362567;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362724;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362725;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363808;
      AppPrimaryButton retryButton = (AppPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new BaseStateErrorBinding((NestedScrollView) rootView, contentLayout, iconView,
          messageText, retryButton);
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
