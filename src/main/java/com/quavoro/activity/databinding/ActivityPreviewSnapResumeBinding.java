/*
 * Binds the activity_preview_snap_resume layout, a LinearLayout root holding a FrameLayout
 * container, a state layout and a title bar, to typed fields. inflate builds the view tree and
 * bind resolves the three IDs in order, throwing with the name of the first one missing.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ActivityPreviewSnapResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the camel-case ID fragmentContainer, unlike the snake_case IDs of the other views
   * here, so a rename in the layout must keep that exact spelling.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityPreviewSnapResumeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull StateFrameLayout stateLayout,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewSnapResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewSnapResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root rather than parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_preview_snap_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewSnapResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Order matters only for the error: with fragmentContainer and title_bar both absent, the
      // message names fragmentContainer.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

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

      return new ActivityPreviewSnapResumeBinding((LinearLayout) rootView, fragmentContainer,
          stateLayout, titleBar);
    }
    // getResourceName expands the int ID held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
