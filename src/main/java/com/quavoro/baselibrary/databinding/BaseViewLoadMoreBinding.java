/*
 * Binds a load-more footer layout with a FrameLayout root: a loading indicator, a text, start and
 * end FrameLayout containers and a LinearLayout footer. inflate builds it against the given parent
 * and checks six children in order; one of them is required but not stored. The first lookup that
 * fails stops the sequence and throws a NullPointerException naming that view. A returned binding
 * therefore has all five fields set.
 */
package com.quavoro.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.paging.LoadMoreLoadingView;

public final class BaseViewLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadMoreLoadingView loadingView;

  @NonNull
  public final TextView loadMoreText;

  @NonNull
  public final FrameLayout startContainer;

  @NonNull
  public final FrameLayout endContainer;

  @NonNull
  public final LinearLayout footerLayout;

  public BaseViewLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LoadMoreLoadingView loadingView, @NonNull TextView loadMoreText,
      @NonNull FrameLayout startContainer, @NonNull FrameLayout endContainer,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.loadMoreText = loadMoreText;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static BaseViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attach set to false, the parent only shapes the root's layout params and the view is
    // not added to it. When parent is null, those params are left unset.
    View rootView = inflater.inflate(2131558507, parent, false);
    int id;
    // id carries the ID of the lookup in progress. For example, if the end container is missing,
    // the first three lookups pass, id becomes the end container's ID, and the exception names it.
    missingId: {
      id = 2131363108;
      LoadMoreLoadingView loadingView = (LoadMoreLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131363426;
      TextView loadMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      id = 2131363428;
      FrameLayout startContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = 2131363429;
      FrameLayout endContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = 2131363430;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Required child that is checked but not kept in the binding
      id = 2131364947;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the layout root.
      return new BaseViewLoadMoreBinding((FrameLayout) rootView, loadingView, loadMoreText,
          startContainer, endContainer, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout for callers that need its layout
   * methods.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
