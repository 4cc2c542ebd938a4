/*
 * Binds a layout with a LinearLayout root to a bottom frame, a primary delivery button, a detail
 * scroll view and a state frame. Both inflate overloads reach bind, which finds the four children
 * in that order. It throws a NullPointerException naming the first missing id, and otherwise
 * stores all four in final fields.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.resume.ui.detail.widget.ResumeDetailScrollView;

public final class ResumeFragmentDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout bottomBar;

    public final AppPrimaryButton deliveryButton;

    public final ResumeDetailScrollView scrollView;

    /**
     * Filled from the view under edit_career_state_layout, not from an id named state_layout.
     */
    public final StateFrameLayout stateLayout;

    public ResumeFragmentDetailBinding(LinearLayout rootView, FrameLayout bottomBar,
            AppPrimaryButton deliveryButton, ResumeDetailScrollView scrollView,
            StateFrameLayout stateLayout) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.deliveryButton = deliveryButton;
        this.scrollView = scrollView;
        this.stateLayout = stateLayout;
    }

  @NonNull
  public static ResumeFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeFragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // During inflation parent only provides layout params. The addView below does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.resume_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeFragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.delivery_button;
      AppPrimaryButton deliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ResumeDetailScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // If this view is missing, the message reports edit_career_state_layout, since that is the
      // id being searched.
      id = R.id.edit_career_state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // All four views are non-null here; the cast requires a LinearLayout root.
      return new ResumeFragmentDetailBinding((LinearLayout) rootView, bottomBar, deliveryButton, scrollView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
