/*
 * Binds layout community_activity_letter_paper: a LinearLayout root with a RecyclerView, a title
 * bar and a Space. Both inflate overloads inflate without attaching, attach through addView only
 * on request, and hand the root to bind. bind resolves the three children or throws.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class CommunityActivityLetterPaperBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final CustomTitleBar titleBar;

    public final Space space;

    public CommunityActivityLetterPaperBinding(LinearLayout linearLayout, RecyclerView recyclerView, CustomTitleBar customTitleBar, Space space) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.titleBar = customTitleBar;
        this.space = space;
    }

  @NonNull
  public static CommunityActivityLetterPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityLetterPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.community_activity_letter_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityLetterPaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run recycler view, title bar, space. On a null result the labelled break skips the
      // constructor, and the current id is reported by resource name.
      id = R.id.recycler_view;
      RecyclerView recyclerViewFound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFound == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }

      id = R.id.space;
      Space spaceFound = ViewBindings.findChildViewById(rootView, id);
      if (spaceFound == null) {
        break missingId;
      }
      // If the layout's root is not a LinearLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      return new CommunityActivityLetterPaperBinding((LinearLayout) rootView, recyclerViewFound, titleBarFound, spaceFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
