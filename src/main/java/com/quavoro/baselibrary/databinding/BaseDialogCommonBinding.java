/*
 * Binds a general dialog layout under a LinearLayoutCompat root: title, message and content texts,
 * a close icon, negative and positive buttons, and a primary confirm button. The two inflate
 * overloads only create the view tree, and bind does the lookups, so an already inflated view can
 * be wrapped without inflating again. bind checks the seven children in declaration order and
 * throws on the first one that is absent, naming its resource. A binding returned by bind
 * therefore has every field set.
 */
package com.quavoro.baselibrary.databinding;

import com.quavoro.baselibrary.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

public final class BaseDialogCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView negativeButton;

  @NonNull
  public final ShapeTextView positiveButton;

  @NonNull
  public final AppPrimaryButton confirmButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeTextView messageText;

  @NonNull
  public final AppCompatTextView contentText;

  public BaseDialogCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView negativeButton, @NonNull ShapeTextView positiveButton,
      @NonNull AppPrimaryButton confirmButton, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatTextView titleText, @NonNull ShapeTextView messageText,
      @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentText = contentText;
  }

  @NonNull
  public static BaseDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, which leaves the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root element's layout attributes produce matching params.
    // Passing false stops the inflater from adding the view; attachment happens below instead.
    View root = inflater.inflate(R.layout.base_dialog_common, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it holding the failing ID. For
      // example, if close_icon is absent, the first three lookups pass, id becomes
      // R.id.close_icon, and the error message names that resource.
      id = R.id.negative_button;
      ShapeTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      ShapeTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      ShapeTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayoutCompat; any other root
      // type fails here with ClassCastException.
      return new BaseDialogCommonBinding((LinearLayoutCompat) rootView, negativeButton, positiveButton, confirmButton, closeIcon, titleText, messageText, contentText);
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
