/*
 * Wraps the item_collect_no_more layout, a FrameLayout with no bound children, so the holder gives
 * access only to its root through getRoot.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;

public final class ItemCollectNoMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCollectNoMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned root the inflated
    // FrameLayout even when a parent is given, since inflating with attach true would return
    // parent instead.
    View root = inflater.inflate(R.layout.item_collect_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectNoMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails this cast with ClassCastException; nothing else is checked.
    return new ItemCollectNoMoreBinding((FrameLayout) rootView);
  }
}
