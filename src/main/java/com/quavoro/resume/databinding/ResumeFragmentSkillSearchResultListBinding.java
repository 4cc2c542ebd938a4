/*
 * Binds a layout with a FrameLayout root and one RecyclerView child. Its only inflate method
 * creates the tree, adds it to the parent on request, and passes it to bind. bind requires the
 * recycler view and casts the root.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.resume.R;

/**
 * The result page of the skill search: the skills whose names hold the keyword.
 */
public final class ResumeFragmentSkillSearchResultListBinding implements ViewBinding {
    /**
     * The root as passed to bind, and the view that getRoot returns.
     */
    public final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public ResumeFragmentSkillSearchResultListBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ResumeFragmentSkillSearchResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag means the parent, if given, only supplies layout params. Attaching happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.resume_fragment_skill_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeFragmentSkillSearchResultListBinding bind(@NonNull View rootView) {
    // Only the views below the root are searched, not the root itself.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      // The message uses a fixed id name, so no Resources lookup is made on this failure path.
      throw new NullPointerException("Missing required view with ID: recycler_view");
    }
    // A root that is not a FrameLayout throws ClassCastException here, after the recycler view was
    // found.
    return new ResumeFragmentSkillSearchResultListBinding((FrameLayout) rootView, recyclerView);
  }
}
