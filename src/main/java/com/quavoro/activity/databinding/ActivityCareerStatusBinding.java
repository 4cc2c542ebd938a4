/*
 * Turns the career status screen layout into typed view references: inflate builds the tree,
 * optionally attaches it, and passes it to bind, which resolves each required child by id and
 * returns an instance only when every one is found. The included section is bound through
 * LayoutCareerStatusBinding, so its views are reached via includeLayout.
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

public final class ActivityCareerStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding rather than a View; its root is the child found under include_layout.
   */
  @NonNull
  public final LayoutCareerStatusBinding includeLayout;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityCareerStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutCareerStatusBinding includeLayout, @NonNull StateFrameLayout stateLayout,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attachment is decided only by the addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_career_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareerStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Bound first, so a view missing inside the included section throws with that inner id
      // before state_layout or title_bar are checked.
      LayoutCareerStatusBinding binding_includeLayout = LayoutCareerStatusBinding.bind(includeLayout);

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

      // Fails with ClassCastException unless the layout root is a LinearLayoutCompat.
      return new ActivityCareerStatusBinding((LinearLayoutCompat) rootView, binding_includeLayout,
          stateLayout, titleBar);
    }
    // id still holds the failed lookup; for example, a missing title bar yields a name of the form
    // package:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
