/*
 * Inflates a layout and binds its two required children, a ViewPager2 and a CustomTitleBar, by
 * their R.id constants, throwing if either is absent. Both inflate overloads end in bind, which
 * can also wrap a view that is already inflated.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class JobActivityMediasPreviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CustomTitleBar titleBar;

    public JobActivityMediasPreviewBinding(
            @NonNull FrameLayout rootView,
            @NonNull ViewPager2 viewPager,
            @NonNull CustomTitleBar titleBar
    ) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.titleBar = titleBar;
    }

    @NonNull
  public static JobActivityMediasPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and has no LayoutParams built by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobActivityMediasPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent build the root's LayoutParams;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.job_activity_medias_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobActivityMediasPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new JobActivityMediasPreviewBinding((FrameLayout) rootView, viewPager, titleBar);
    }
    // Names the first missing view in lookup order, which checks view_pager before title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
