/*
 * Binds the header layout, which holds a banner pager, a MagicIndicator and a ViewPager2 under a
 * LinearLayout root. The inflate overloads build the view tree from
 * R.layout.job_intern_header_layout and pass it to bind. bind finds each required child by ID and
 * wraps the results in one immutable holder. Callers then reach the widgets through the public
 * final fields and the whole tree through getRoot.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class JobInternHeaderLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 viewPager;

    public JobInternHeaderLayoutBinding(@NonNull LinearLayout rootView,
                                        @NonNull BannerViewPager bannerPager, @NonNull MagicIndicator indicator,
                                        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bannerPager = bannerPager;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

  @NonNull
  public static JobInternHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent. The root therefore gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInternHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is the layout's own root and
    // not the parent. A given parent only supplies layout params. The attach step below is done by
    // hand, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_intern_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInternHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. After a break, id names the first child
    // that was not found. For example, if banner_pager is found but indicator is not, the
    // exception message ends in id/indicator.
    missingId: {
      id = R.id.banner_pager;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new JobInternHeaderLayoutBinding((LinearLayout) rootView, bannerPager, indicator, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
