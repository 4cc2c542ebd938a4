/*
 * Gives typed access to the letter detail fragment layout, whose root is a StateFrameLayout that
 * also contains a second StateFrameLayout for content. Other children include two LinearLayouts, a
 * CustomRecyclerView, two ShapeTextViews, a ShapeLoadingBtn and a Space. inflate builds the tree
 * and hands its root to bind. bind checks eight ids in a fixed order and throws a
 * NullPointerException for the first one missing, so a returned binding always holds all eight
 * children.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.community.ui.view.CustomRecyclerView;
import com.quavoro.community.ui.view.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityFragmentLetterDetailBinding implements ViewBinding {

    /**
     * The layout's root and the value getRoot returns; it is a separate view from
     * contentStateLayout.
     */
    @NonNull
    public final StateFrameLayout rootStateLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final ShapeTextView titleText;

    /**
     * The StateFrameLayout found under content_state_layout, which is distinct from the root
     * rootStateLayout.
     */
    @NonNull
    public final StateFrameLayout contentStateLayout;

    @NonNull
    public final ShapeLoadingBtn loadingButton;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final Space spaceView;

    /**
     * Nine arguments stored in order with no checks. The first is the root and the sixth is the
     * inner state layout, so the two StateFrameLayout arguments must not be swapped.
     */
    public CommunityFragmentLetterDetailBinding(@NonNull StateFrameLayout rootStateLayout,
            @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
            @NonNull CustomRecyclerView recyclerView, @NonNull ShapeTextView titleText,
            @NonNull StateFrameLayout contentStateLayout, @NonNull ShapeLoadingBtn loadingButton,
            @NonNull ShapeTextView actionText, @NonNull Space spaceView) {
        this.rootStateLayout = rootStateLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.contentStateLayout = contentStateLayout;
        this.loadingButton = loadingButton;
        this.actionText = actionText;
        this.spaceView = spaceView;
    }

  @NonNull
  public static CommunityFragmentLetterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentLetterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument defers attaching to addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.community_fragment_letter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentLetterDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id set to the child that was not found.
    missingId: {
      // The order top_layout, bottom_layout, recycler_view, title_text, content_state_layout,
      // loading_button, action_text, space_view decides which id is reported when several are
      // missing.
      id = R.id.top_layout;
      LinearLayout topLayoutFound = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutFound == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayoutFound = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutFound == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CustomRecyclerView recyclerViewFound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFound == null) {
        break missingId;
      }

      id = R.id.title_text;
      ShapeTextView titleTextFound = ViewBindings.findChildViewById(rootView, id);
      if (titleTextFound == null) {
        break missingId;
      }

      id = R.id.content_state_layout;
      StateFrameLayout contentStateLayoutFound = ViewBindings.findChildViewById(rootView, id);
      if (contentStateLayoutFound == null) {
        break missingId;
      }

      id = R.id.loading_button;
      ShapeLoadingBtn loadingButtonFound = ViewBindings.findChildViewById(rootView, id);
      if (loadingButtonFound == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionTextFound = ViewBindings.findChildViewById(rootView, id);
      if (actionTextFound == null) {
        break missingId;
      }

      // The Space is required like the other children, so a layout without space_view fails to
      // bind.
      id = R.id.space_view;
      Space spaceViewFound = ViewBindings.findChildViewById(rootView, id);
      if (spaceViewFound == null) {
        break missingId;
      }
      // The root must itself be a StateFrameLayout; the inner one was found separately under
      // content_state_layout.
      return new CommunityFragmentLetterDetailBinding((StateFrameLayout) rootView, topLayoutFound, bottomLayoutFound, recyclerViewFound, titleTextFound, contentStateLayoutFound, loadingButtonFound, actionTextFound, spaceViewFound);
    }
    // Example: if loading_button is missing, bind searches six ids, breaks at the sixth, and names
    // loading_button; action_text and space_view are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootStateLayout;
    }
}
