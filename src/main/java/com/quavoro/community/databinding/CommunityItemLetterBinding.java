/*
 * Binds the community_item_letter layout: a ShapeConstraintLayout root with title, status,
 * divider, avatar, action text, a ShapeView background and content text. inflate creates the tree
 * and bind maps each child by id. A null lookup ends binding with an exception naming the id.
 * Callers get fixed references to all seven children, and those references stay valid for the life
 * of the inflated tree.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class CommunityItemLetterBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeTextView statusText;

  /**
   * divider is declared as plain View, so the layout may use any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ShapeTextView actionText;

  /**
   * background is a ShapeView child found under the background id. It is a separate view from the
   * root, not the root's own background drawable.
   */
  @NonNull
  public final ShapeView background;

  @NonNull
  public final AppCompatTextView contentText;

  public CommunityItemLetterBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ShapeTextView statusText,
      @NonNull View divider, @NonNull RoundImageView avatar, @NonNull ShapeTextView actionText,
      @NonNull ShapeView background, @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.statusText = statusText;
    this.divider = divider;
    this.avatar = avatar;
    this.actionText = actionText;
    this.background = background;
    this.contentText = contentText;
  }

  @NonNull
  public static CommunityItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView only on request keeps
    // parent-based layout params while leaving attachment optional. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.community_item_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemLetterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor call with id still set. For example, a layout
    // without status_text reports status_text even if later views are also missing.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      ShapeTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // This lookup uses R.id.background, an id in the app's own R class, distinct from any
      // framework attribute of the same name.
      id = R.id.background;
      ShapeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. statusText and actionText are both
      // ShapeTextView, so swapping them would compile but bind the wrong views.
      return new CommunityItemLetterBinding((ShapeConstraintLayout) rootView, titleText, statusText, divider, avatar, actionText, background, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
