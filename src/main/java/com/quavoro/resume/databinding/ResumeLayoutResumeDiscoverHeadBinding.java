/*
 * Binds an already inflated header whose root is a CollapsingToolbarLayout containing a
 * CustomTitleBar and a Toolbar. It offers only bind and no inflate, so a caller must supply the
 * existing header view. bind resolves the title bar and then the toolbar. It throws a
 * NullPointerException naming whichever of them is absent.
 */
package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.R;

public final class ResumeLayoutResumeDiscoverHeadBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  private ResumeLayoutResumeDiscoverHeadBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeLayoutResumeDiscoverHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // The title bar is checked first, so if both are missing the message names R.id.o00O0Oo0.
    missingId: {
      id = R.id.o00O0Oo0;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.o00O0Oo;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a CollapsingToolbarLayout.
      return new ResumeLayoutResumeDiscoverHeadBinding((CollapsingToolbarLayout) rootView, titleBar,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
