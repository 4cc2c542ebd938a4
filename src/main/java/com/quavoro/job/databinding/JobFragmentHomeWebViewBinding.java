/*
 * Gives typed access to job_fragment_home_web_view, whose root and whose only looked-up child are
 * both StateFrameLayouts. inflate creates the tree, and bind pairs the root, taken from rootView,
 * with the child found under the second_page id. If that child is absent, bind throws instead of
 * returning.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class JobFragmentHomeWebViewBinding implements ViewBinding {

    /**
     * The root has the same type as secondPage but is never matched by id, since findChildViewById
     * searches only below rootView.
     */
    @NonNull
    public final StateFrameLayout rootPage;

    @NonNull
    public final StateFrameLayout secondPage;

    public JobFragmentHomeWebViewBinding(@NonNull StateFrameLayout rootPage,
            @NonNull StateFrameLayout secondPage) {
        this.rootPage = rootPage;
        this.secondPage = secondPage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer StateFrameLayout, not the inner one found by id.
        return rootPage;
    }

  @NonNull
  public static JobFragmentHomeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams, and its layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentHomeWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent shapes the root's LayoutParams, but the view is returned unattached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobFragmentHomeWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false and attaching is left to the addView below. With attachToParent
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.job_fragment_home_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentHomeWebViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only message bind can produce names second_page.
    missingId: {
      id = R.id.second_page;
      StateFrameLayout secondPage = ViewBindings.findChildViewById(rootView, id);
      if (secondPage == null) {
        break missingId;
      }

      // The layout's root must be a StateFrameLayout for this cast to succeed.
      return new JobFragmentHomeWebViewBinding((StateFrameLayout) rootView, secondPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
