/*
 * Binds tv_item_live_qa_answer, whose root is itself a ShapeTextView with no child views to look
 * up. Both inflate overloads lead to bind, which only casts the root, so a layout with a different
 * root type fails there with a ClassCastException.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvItemLiveQaAnswerBinding implements ViewBinding {

    public final ShapeTextView rootView;

    public TvItemLiveQaAnswerBinding(ShapeTextView rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public static TvItemLiveQaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemLiveQaAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and calling addView afterwards keeps root as the inflated view, which
    // bind needs; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tv_item_live_qa_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemLiveQaAnswerBinding bind(@NonNull View rootView) {
    {
      return new TvItemLiveQaAnswerBinding((ShapeTextView) rootView);
    }
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
