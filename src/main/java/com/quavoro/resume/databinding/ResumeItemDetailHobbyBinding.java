/*
 * Binds a hobby detail item: a FrameLayout root wrapping one ShapeTextView found by id. bind
 * throws a NullPointerException naming that id when the text is absent, and otherwise casts the
 * root. The inflate overloads create the tree and forward it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeItemDetailHobbyBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ShapeTextView hobbyText;

    /**
     * Root first, hobby text second, matching bind's call.
     */
    public ResumeItemDetailHobbyBinding(@NonNull FrameLayout frameLayout, @NonNull ShapeTextView shapeTextView) {
        this.container = frameLayout;
        this.hobbyText = shapeTextView;
    }

  @NonNull
  public static ResumeItemDetailHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemDetailHobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_detail_hobby, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemDetailHobbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hobby_text;
      // Only the views below the root are searched, so a root that is itself the hobby text would
      // not match.
      ShapeTextView hobbyText = ViewBindings.findChildViewById(rootView, id);
      if (hobbyText == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException here.
      return new ResumeItemDetailHobbyBinding((FrameLayout) rootView, hobbyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
