/*
 * Gives typed access to a LinearLayoutCompat-rooted layout holding a primary button, an edit text,
 * an image, a CustomTitleBar and a text view. inflate builds the tree from
 * R.layout.tv_activity_update_name and passes the root to bind. bind looks up the five children by
 * id in order and either constructs the binding or throws a NullPointerException naming the first
 * id that found no view.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class TvActivityUpdateNameBinding implements ViewBinding {
  public final AppPrimaryButton button;

  public final AppCompatEditText editText;

  public final AppCompatImageView imageView;

  public final LinearLayoutCompat rootView;

  public final CustomTitleBar titleBar;

  public final AppCompatTextView textView;

  /**
   * Stores the views positionally without checks. imageView and textView are distinct types from
   * the rest, so only a binding made by bind is sure to hold non-null, correctly typed views.
   */
  public TvActivityUpdateNameBinding(LinearLayoutCompat rootView, AppPrimaryButton button,
      AppCompatEditText editText, AppCompatImageView imageView, CustomTitleBar titleBar,
      AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.textView = textView;
  }

  @NonNull
  public static TvActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes attachToRoot false so parent only supplies layout params. The root is attached below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_activity_update_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A failed lookup therefore leaves the root already attached to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static TvActivityUpdateNameBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the throw with id still set. For example, if edit_text and
    // title_bar are both absent, the message names edit_text, because it is checked second, after
    // button.
    missingId: {
      id = R.id.button;
      AppPrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new TvActivityUpdateNameBinding((LinearLayoutCompat) rootView, button, editText, imageView, titleBar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
