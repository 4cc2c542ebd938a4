/*
 * Binds a LinearLayout-rooted layout into public final fields: an AppCompatEditText, an ImageView,
 * a CustomTitleBar and two TextViews. inflate creates the tree and passes it to bind, which looks
 * up each view by ID in that order. bind builds the holder only when all five are found; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.R;

public final class ResumeActivityShowcaseEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText editText;

  public final ImageView imageView;

  public final CustomTitleBar titleBar;

  public final TextView textOne;

  public final TextView textTwo;

  private ResumeActivityShowcaseEditBinding(LinearLayout rootView,
      AppCompatEditText editText, ImageView imageView,
      CustomTitleBar titleBar, TextView textOne, TextView textTwo) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ResumeActivityShowcaseEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResumeActivityShowcaseEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and addView follows only when requested, so bind always
    // gets the layout root. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.OooOoOO, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResumeActivityShowcaseEditBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the missing view, which the message
    // after the block names.
    missingId: {
      id = R.id.o0000OoO;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.o000o00;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.o00O0Oo0;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.o00Oo000;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.o00OoOoo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new ResumeActivityShowcaseEditBinding((LinearLayout) rootView, editText, imageView,
          titleBar, textOne, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
