/*
 * Binds a hobby item with a delete icon: a ShapeLinearLayout root with an AppCompatImageView and
 * an AppCompatTextView child. bind requires both children, checking the icon first, and throws a
 * NullPointerException naming the first id not found. The icon must be present for bind to
 * succeed, but only the root and the hobby text are kept in fields. The inflate overloads create
 * the tree and forward it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class ResumeItemHobbyWithDelBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView hobbyText;

    @NonNull
    public final ShapeLinearLayout rootLayout;

    public ResumeItemHobbyWithDelBinding(@NonNull ShapeLinearLayout rootLayout, @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatTextView hobbyText) {
        this.rootLayout = rootLayout;
        this.hobbyText = hobbyText;
    }

  @NonNull
  public static ResumeItemHobbyWithDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemHobbyWithDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_hobby_with_del, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemHobbyWithDelBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: if both children are absent, the delete icon id is reported, because it is
    // looked up first.
    missingId: {
      id = R.id.delete_icon;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }
      id = R.id.hobby_text;
      AppCompatTextView hobbyText = ViewBindings.findChildViewById(rootView, id);
      if (hobbyText == null) {
        break missingId;
      }
      // A root that is not a ShapeLinearLayout throws ClassCastException here, after both children
      // were found.
      return new ResumeItemHobbyWithDelBinding((ShapeLinearLayout) rootView, deleteIcon, hobbyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
