/*
 * Gives typed access to the item_hobby layout, whose root is a single TextView. inflate builds the
 * view tree and hands its root to bind, which wraps it.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;

public final class ItemHobbyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemHobbyRecommend;

  private ItemHobbyBinding(@NonNull TextView rootView, @NonNull TextView itemHobbyRecommend) {
    this.rootView = rootView;
    this.itemHobbyRecommend = itemHobbyRecommend;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent but
    // still return the layout's own root, so bind never receives the container.
    View root = inflater.inflate(R.layout.item_hobby, parent, false);
    if (attachToParent) {
      // A null parent fails at this call, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHobbyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the recommend view, so this field and getRoot() return the same object; a
    // root of another type fails here with ClassCastException.
    TextView itemHobbyRecommend = (TextView) rootView;

    return new ItemHobbyBinding((TextView) rootView, itemHobbyRecommend);
  }
}
