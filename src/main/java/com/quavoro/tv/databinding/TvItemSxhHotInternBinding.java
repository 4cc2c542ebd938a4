/*
 * Binds tv_item_sxh_hot_intern: a ShapeLinearLayout root with two AppCompatTextViews. inflate
 * creates the tree, attaches it on request and hands the root to bind, which finds text_view and
 * then second_text_view. A missing child ends the search, and bind throws a NullPointerException
 * with that ID's resource name; otherwise the binding holds all three views.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class TvItemSxhHotInternBinding implements ViewBinding {

    public final ShapeLinearLayout rootView;
    public final AppCompatTextView textView;

    public final AppCompatTextView secondTextView;

    public TvItemSxhHotInternBinding(ShapeLinearLayout rootView, AppCompatTextView textView, AppCompatTextView secondTextView) {
        this.rootView = rootView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

  @NonNull
  public static TvItemSxhHotInternBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemSxhHotInternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_sxh_hot_intern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemSxhHotInternBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if only second_text_view is missing the message names
    // R.id.second_text_view, and if text_view is missing it names R.id.text_view without trying
    // the second lookup.
    missingId: {
      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new TvItemSxhHotInternBinding((ShapeLinearLayout) rootView, textView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
