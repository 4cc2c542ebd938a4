package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Fields are final and set once in the constructor, so a freshly inflated layout needs a new
 * binding instance.
 */
public final class TvDialogVoteWriteBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final FrameLayout frameLayout;

/**
 * This ShapeTextView is the baselibrary shapeView class, a different type from
 * com.quavoro.shape.widget.ShapeTextView used in other bindings.
 */
@NonNull
public final ShapeTextView shapeTextView;

@NonNull
public final ShapeEditText shapeEditText;

@NonNull
public final AppCompatTextView appCompatTextView;

@NonNull
public final TextView textView;

public TvDialogVoteWriteBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout frameLayout, @NonNull ShapeTextView shapeTextView, @NonNull ShapeEditText shapeEditText,
        @NonNull AppCompatImageView imageView,
        @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView) {
    this.root = rootView;
    this.frameLayout = frameLayout;
    this.shapeTextView = shapeTextView;
    this.shapeEditText = shapeEditText;
    this.appCompatTextView = appCompatTextView;
    this.textView = textView;
}

  @NonNull
  public static TvDialogVoteWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogVoteWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_dialog_vote_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogVoteWriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.shape_edit_text;
      ShapeEditText shapeEditText = ViewBindings.findChildViewById(rootView, id);
      if (shapeEditText == null) {
        break missingId;
      }

      id = R.id.app_compat_text_view;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TvDialogVoteWriteBinding((LinearLayout) rootView, frameLayout, shapeTextView, shapeEditText, appCompatTextView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
