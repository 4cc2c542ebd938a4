/*
 * Binds the msg_item_home_header layout: a ConstraintLayout root with three ShapeTextView buttons
 * and three TextViews, each found by id and stored in a public final field. inflate inflates the
 * layout and then calls bind, which can also be used on an existing view. bind stops at the first
 * absent id and throws a NullPointerException with that id's resource name, so every field of a
 * built binding is non-null.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class MsgItemHomeHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final ShapeTextView firstButton;

    @androidx.annotation.NonNull
    public final ShapeTextView secondButton;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ShapeTextView thirdButton;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Buttons come first and countText last, the reverse of where bind finds countText; with three
     * ShapeTextViews and three TextViews sharing types, a reordered argument list compiles but
     * misassigns views.
     */
    public MsgItemHomeHeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ShapeTextView firstButton, @androidx.annotation.NonNull ShapeTextView secondButton, @androidx.annotation.NonNull ShapeTextView thirdButton, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView countText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

  @NonNull
  public static MsgItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent is used for layout params, and addView below attaches
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to that view's id, so a break leaves it on the absent one; e.g.
    // without second_button, count_text and first_button are found, the message names
    // second_button, and the last three ids are never searched.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.first_button;
      ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      ShapeTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.third_button;
      ShapeTextView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MsgItemHomeHeaderBinding((ConstraintLayout) rootView, firstButton, secondButton, thirdButton, titleText, subtitleText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
