/*
 * Gives typed access to the notice fragment layout: a FrameLayout root holding an included refresh
 * container. bind finds that container by id and wraps it in its own binding type, so callers
 * reach the container's children through refreshContainer. A missing refresh_container makes bind
 * throw a NullPointerException that names it.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommunityFragmentNoticeBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * A nested binding rather than a View; the container's views are reached through it.
     */
    @NonNull
    public final CommunityLayoutRefreshContainerBinding refreshContainer;

    /**
     * Stores the root and the nested binding with no checks.
     */
    public CommunityFragmentNoticeBinding(@NonNull FrameLayout rootLayout,
            @NonNull CommunityLayoutRefreshContainerBinding refreshContainer) {
        this.rootLayout = rootLayout;
        this.refreshContainer = refreshContainer;
    }

  @NonNull
  public static CommunityFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.community_fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id checked directly here; if it is missing, control breaks and the exception
      // names it.
      id = R.id.refresh_container;
      View refreshContainerView = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainerView == null) {
        break missingId;
      }
      // The container's own children are checked by the nested binding's bind, which may throw for
      // ids of its own.
      CommunityLayoutRefreshContainerBinding refreshContainerBinding = CommunityLayoutRefreshContainerBinding.bind(refreshContainerView);
      // The root must be a FrameLayout for this cast to succeed.
      return new CommunityFragmentNoticeBinding((FrameLayout) rootView, refreshContainerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
