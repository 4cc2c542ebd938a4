/*
 * Binds R.layout.tv_dialog_not_win: a title, a close image, a message and an action text under a
 * LinearLayout root. inflate hands the new root to bind. bind resolves the four children in order
 * and returns them all, or throws a NullPointerException naming the first id not found.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvDialogNotWinBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final ShapeTextView titleView;

  public final AppCompatImageView closeImage;

  public final TextView messageText;

  public final TextView actionText;

  public TvDialogNotWinBinding(LinearLayout rootView, ShapeTextView titleView,
      AppCompatImageView closeImage, TextView messageText, TextView actionText) {
    this.rootLayout = rootView;
    this.titleView = titleView;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @NonNull
  public static TvDialogNotWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogNotWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root; when attaching is
    // requested, it is done by hand below.
    View root = inflater.inflate(R.layout.tv_dialog_not_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogNotWinBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing; e.g. a layout lacking message_text reports that id even though title_view and
    // close_image were found.
    missingId: {
      id = R.id.title_view;
      ShapeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new TvDialogNotWinBinding((LinearLayout) rootView, titleView, closeImage, messageText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
