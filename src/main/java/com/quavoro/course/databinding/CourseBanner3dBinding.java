/*
 * Binds course_banner3d, whose root is a NestedScrollableHost wrapping a BannerViewPager found by
 * the ID pager. Both inflate overloads go through bind, which returns the pair or throws a
 * NullPointerException naming the pager ID when that child is absent.
 */
package com.quavoro.course.databinding;

import com.quavoro.course.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.bannerview.BannerViewPager;
import com.quavoro.baselibrary.widget.NestedScrollableHost;

public final class CourseBanner3dBinding implements ViewBinding {
    public final NestedScrollableHost host;

    public final BannerViewPager pager;

    public CourseBanner3dBinding(NestedScrollableHost host, BannerViewPager bannerViewPager) {
        this.host = host;
        this.pager = bannerViewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.host;
    }

  @NonNull
  public static CourseBanner3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseBanner3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; it is added to
    // parent below only when attachToParent is set.
    View root = inflater.inflate(R.layout.course_banner3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBanner3dBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      BannerViewPager pagerV = ViewBindings.findChildViewById(rootView, id);
      if (pagerV == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is anything other than a
      // NestedScrollableHost.
      return new CourseBanner3dBinding((NestedScrollableHost) rootView, pagerV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
