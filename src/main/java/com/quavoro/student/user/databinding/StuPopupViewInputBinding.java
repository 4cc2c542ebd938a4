/*
 * Binds the stu_popup_view_input layout, rooted in a ShapeLinearLayout, to an edit text, an image
 * view, a RecyclerView and a text view. It is used on its own through inflate, or through bind on
 * an included view that another binding finds, as the dialog input-content binding does. bind
 * checks the four children in order and throws on the first missing id.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class StuPopupViewInputBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ShapeEditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Assigns without validation; instances built here skip the presence checks that bind performs.
   */
  public StuPopupViewInputBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText editText, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView) {
    this.rootLayout = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StuPopupViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StuPopupViewInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; otherwise the parent only informs
    // layout params.
    View root = inflater.inflate(R.layout.stu_popup_view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StuPopupViewInputBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the constructor call with id holding that child's
    // id. For example, a missing recycler_view leaves text_view unchecked.
    missingId: {
      id = R.id.edit_text;
      ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casts the root to ShapeLinearLayout, so the layout's top element must be that type or a
      // subclass.
      return new StuPopupViewInputBinding((ShapeLinearLayout) rootView, editText, imageView, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
