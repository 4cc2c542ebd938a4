/*
 * Binds course_fragment_education_build, whose root is a StateFrameLayout containing a
 * RecyclerView and a second StateFrameLayout, both found by ID. bind checks recycler_view before
 * state_layout and throws naming the first absent one; otherwise it returns a binding holding the
 * root and both children.
 */
package com.quavoro.course.databinding;

import com.quavoro.course.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class CourseFragmentEducationBuildBinding implements ViewBinding {
    public final StateFrameLayout root;

    public final RecyclerView recyclerView;

    /**
     * Distinct from root: bind finds it with findChildViewById, which skips the root view itself,
     * so it is a StateFrameLayout nested inside root.
     */
    public final StateFrameLayout stateLayout;

    public CourseFragmentEducationBuildBinding(StateFrameLayout root, RecyclerView recyclerView, StateFrameLayout stateLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static CourseFragmentEducationBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentEducationBuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root because attachToRoot is false, so bind can cast it; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.course_fragment_education_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentEducationBuildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }
      id = R.id.state_layout;
      StateFrameLayout stateLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutV == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the inflated layout's top view is not a
      // StateFrameLayout.
      return new CourseFragmentEducationBuildBinding((StateFrameLayout) rootView, recyclerViewV, stateLayoutV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
