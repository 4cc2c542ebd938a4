/*
 * Binds tv_item_shortcut_word, whose single view is a ShapeTextView root. inflate creates it and
 * adds it to parent when asked, and bind only casts it, so there is no missing-view check and a
 * different root type fails with ClassCastException.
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

public final class TvItemShortcutWordBinding implements ViewBinding {

    public final ShapeTextView rootView;

    public TvItemShortcutWordBinding(ShapeTextView rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public static TvItemShortcutWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemShortcutWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so root is the ShapeTextView and not parent, which the cast in bind depends
    // on.
    View root = inflater.inflate(R.layout.tv_item_shortcut_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemShortcutWordBinding bind(@NonNull View rootView) {
    {
      return new TvItemShortcutWordBinding((ShapeTextView) rootView);
    }
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
