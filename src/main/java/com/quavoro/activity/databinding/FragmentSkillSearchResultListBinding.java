/*
 * Binds the fragment_skill_search_result_list layout, whose root is a RecyclerView. getRoot and
 * the list field both point to that same object.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;

public final class FragmentSkillSearchResultListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentSkillSearchResultListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses the parent for layout params only; the addView below
    // attaches the root on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_skill_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillSearchResultListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: the list is the root itself, and a root that is not a RecyclerView makes
    // this cast throw ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentSkillSearchResultListBinding((RecyclerView) rootView, list);
  }
}
