/*
 * Binds the item_skill_search_result layout, which consists of a single TextView that serves both
 * as root and as searchItem. inflate creates it and bind wraps it without any id lookup.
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

public final class ItemSkillSearchResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchItem;

  private ItemSkillSearchResultBinding(@NonNull TextView rootView, @NonNull TextView searchItem) {
    this.rootView = rootView;
    this.searchItem = searchItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skill_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillSearchResultBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because a cast of null succeeds, which would otherwise
    // leave the binding holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: searchItem is the root itself, and a root that is not a TextView throws
    // ClassCastException.
    TextView searchItem = (TextView) rootView;

    return new ItemSkillSearchResultBinding((TextView) rootView, searchItem);
  }
}
