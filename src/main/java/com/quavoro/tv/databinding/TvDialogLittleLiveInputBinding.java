/*
 * Gives typed access to a layout with a ShapeEditText, a LinearLayoutCompat, a mask view and a
 * ShapeTextView. inflate builds the tree from R.layout.tv_dialog_little_live_input and passes the
 * root to bind. bind looks up the four children in that order and throws a NullPointerException
 * naming the first id that found no view. The root is kept as a plain View, so no root type is
 * enforced.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeTextView;

public final class TvDialogLittleLiveInputBinding implements ViewBinding {
  public final ShapeEditText editText;

  public final LinearLayoutCompat layout;

  public final View mask;

  /**
   * Typed as View rather than a specific layout class, so code that needs layout-specific calls
   * must cast it itself.
   */
  public final View rootView;

  public final ShapeTextView shapeTextView;

  /**
   * Parameters run shapeTextView before editText, the reverse of bind's lookup order. bind passes
   * them in this constructor order.
   */
  public TvDialogLittleLiveInputBinding(View rootView, ShapeTextView shapeTextView,
      ShapeEditText editText, LinearLayoutCompat layout, View mask) {
    this.rootView = rootView;
    this.shapeTextView = shapeTextView;
    this.editText = editText;
    this.layout = layout;
    this.mask = mask;
  }

  @NonNull
  public static TvDialogLittleLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogLittleLiveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.tv_dialog_little_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static TvDialogLittleLiveInputBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits to the throw with id set. If layout and mask are both absent, the
    // message names layout, which is checked second.
    missingId: {
      id = R.id.edit_text;
      ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      // The root is passed through uncast, so unlike the sibling bindings this step cannot throw
      // ClassCastException.
      return new TvDialogLittleLiveInputBinding(rootView, shapeTextView, editText, layout, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
