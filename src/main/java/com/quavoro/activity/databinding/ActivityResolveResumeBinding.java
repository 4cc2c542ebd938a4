/*
 * Binds the activity_resolve_resume layout, whose root is a LinearLayoutCompat, to its state
 * layout and title bar. inflate creates the tree and passes the root to bind, which finds both IDs
 * or throws, naming the first one absent.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * 解析简历
 */
public final class ActivityResolveResumeBinding implements ViewBinding {
  /**
   * Typed as the AppCompat LinearLayoutCompat, which does not extend LinearLayout, so bind's cast
   * fails if the layout root is a plain LinearLayout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityResolveResumeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StateFrameLayout stateLayout, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResolveResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResolveResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent while bind still receives the root itself.
    View root = inflater.inflate(R.layout.activity_resolve_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResolveResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // state_layout is checked before title_bar, so when both are absent the message names
      // state_layout.
      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityResolveResumeBinding((LinearLayoutCompat) rootView, stateLayout, titleBar);
    }
    // Reached only after a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
