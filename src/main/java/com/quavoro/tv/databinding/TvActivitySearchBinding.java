/*
 * Gives typed access to the views of an inflated layout whose root is a LinearLayout. inflate
 * builds the view tree from a numeric layout resource id and passes the root to bind. bind looks
 * up each child by id and returns a binding holding them, or throws a NullPointerException naming
 * the first id that found no view.
 */
package com.quavoro.tv.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TvActivitySearchBinding implements ViewBinding {
  public final LinearLayout contentLayout;

  public final EditText editText;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final LinearLayout rootView;

  public final TextView textView;

  /**
   * Stores the views as given and checks none for null; only bind guarantees each field refers to
   * a view it found.
   */
  public TvActivitySearchBinding(LinearLayout rootView, TextView textView,
      FrameLayout frameLayout, ImageView imageView, LinearLayout contentLayout,
      EditText editText) {
    this.rootView = rootView;
    this.textView = textView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.editText = editText;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root is detached and has no
   * parent-derived layout params until a caller adds it somewhere.
   */
  public static TvActivitySearchBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(2131559439, null, false);
    return bind(rootView);
  }

  @NonNull
  public static TvActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below with id still set to the failing id. For
    // example, if the frame layout and the image view are both absent, the message names the frame
    // layout's id, because it is checked first.
    missingId: {
      id = 2131362421;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362862;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131363216;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363415;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131364026;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131364451;
      AppCompatImageView imageViewBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new TvActivitySearchBinding((LinearLayout) rootView, textView, frameLayout,
          imageView, contentLayout, editText);
    }
    // getResourceName turns the failing numeric id into a readable package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
