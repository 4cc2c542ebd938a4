/*
 * Binds an extra-info item whose root is a ShapeConstraintLayout with a title and a content
 * AppCompatTextView. bind looks up the title and then the content. It stops at the first one
 * absent and throws a NullPointerException naming its id. Otherwise it casts the root and keeps
 * all three views. The inflate overloads create the tree and forward it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class ResumeItemExtraBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The argument order is root, title, content, matching the call in bind.
     */
    public ResumeItemExtraBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootLayout = shapeConstraintLayout;
        this.titleText = appCompatTextView;
        this.contentText = appCompatTextView2;
    }

  @NonNull
  public static ResumeItemExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_extra, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemExtraBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: if both texts are absent, the title id is reported, because it is checked
    // first.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      // The root cast happens after both lookups. A root of another type throws
      // ClassCastException.
      return new ResumeItemExtraBinding((ShapeConstraintLayout) rootView, titleText, contentText);
    }
    // Resolves the id left by the break to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
