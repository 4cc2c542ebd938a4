/*
 * Binds the job_position_wiki_head layout, whose root is a CollapsingToolbarLayout containing two
 * FrameLayouts and a CustomTitleBar. Inflation runs through the three-argument inflate, which
 * creates the view unattached, adds it to parent if asked, and calls bind. bind checks the three
 * children in order and throws a NullPointerException naming the first absent ID.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class JobPositionWikiHeadBinding implements ViewBinding {
    public final CollapsingToolbarLayout collapsingToolbar;

    public final FrameLayout topFrame;

    public final FrameLayout bottomFrame;

    public final CustomTitleBar titleBar;

    /**
     * collapsingToolbar is also the view that getRoot returns.
     */
    public JobPositionWikiHeadBinding(CollapsingToolbarLayout collapsingToolbar, FrameLayout topFrame, FrameLayout bottomFrame, CustomTitleBar titleBar) {
        this.collapsingToolbar = collapsingToolbar;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.titleBar = titleBar;
    }

    @Override
    public final View getRoot() {
        return this.collapsingToolbar;
    }

  @NonNull
  public static JobPositionWikiHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobPositionWikiHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * When parent is null, as in the one-argument overload, the root is inflated without layout
   * params from a parent. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static JobPositionWikiHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_position_wiki_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobPositionWikiHeadBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing: top_frame is checked
    // first, so it is named if it is absent.
    missingId: {
      id = R.id.top_frame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast rather than found by ID, so the layout's top element itself must be a
      // CollapsingToolbarLayout.
      return new JobPositionWikiHeadBinding((CollapsingToolbarLayout) rootView, topFrame, bottomFrame, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
