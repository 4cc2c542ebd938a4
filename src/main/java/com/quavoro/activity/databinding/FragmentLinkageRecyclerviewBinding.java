/*
 * Binds the fragment_linkage_recyclerview layout, whose root is itself a LinkageRecyclerview. The
 * one public field and getRoot refer to the same view object, and bind performs no child lookups.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;
import com.quavoro.activity.resume.skillseditor.search.view.LinkageRecyclerview;

public final class FragmentLinkageRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinkageRecyclerview rootView;

  @NonNull
  public final LinkageRecyclerview fragmentLinkageRecyclerviewLinkageRv;

  private FragmentLinkageRecyclerviewBinding(@NonNull LinkageRecyclerview rootView,
      @NonNull LinkageRecyclerview fragmentLinkageRecyclerviewLinkageRv) {
    this.rootView = rootView;
    this.fragmentLinkageRecyclerviewLinkageRv = fragmentLinkageRecyclerviewLinkageRv;
  }

  @Override
  @NonNull
  public LinkageRecyclerview getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkageRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkageRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to it below just when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_linkage_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkageRecyclerviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root cast once more; if the layout root is not a LinkageRecyclerview, this
    // cast throws ClassCastException before any binding is made.
    LinkageRecyclerview fragmentLinkageRecyclerviewLinkageRv = (LinkageRecyclerview) rootView;

    return new FragmentLinkageRecyclerviewBinding((LinkageRecyclerview) rootView, fragmentLinkageRecyclerviewLinkageRv);
  }
}
