/*
 * Holds typed references to the views of layout community_activity_comment_detail: a LinearLayout
 * root with a title bar, a nested refresh-container binding, an image button and a shape text
 * view. Callers create an instance once through inflate or bind and then read the public final
 * fields. getRoot returns the root. Both inflate overloads end in bind, which looks up the
 * required views in a fixed order and stops at the first absent one, throwing with its resource
 * name.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityActivityCommentDetailBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final CustomTitleBar titleBar;

    public final CommunityLayoutRefreshContainerBinding refreshContainer;

    public final ImageButton imageButton;

    public final ShapeTextView shapeTextView;

    public CommunityActivityCommentDetailBinding(LinearLayout linearLayout, CustomTitleBar customTitleBar, CommunityLayoutRefreshContainerBinding communityLayoutRefreshContainerBinding, ImageButton imageButton, ShapeTextView shapeTextView) {
        this.rootLayout = linearLayout;
        this.titleBar = customTitleBar;
        this.refreshContainer = communityLayoutRefreshContainerBinding;
        this.imageButton = imageButton;
        this.shapeTextView = shapeTextView;
    }

  @NonNull
  public static CommunityActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the view itself. The
    // explicit addView below attaches only when asked, so a true flag with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.community_activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, so a break out of the labelled block
      // reports exactly the view that was missing.
      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      View refreshContainerView = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainerView == null) {
        break missingId;
      }
      // The nested binding checks its own required children and can throw before the image button
      // is looked up.
      CommunityLayoutRefreshContainerBinding refreshContainerBinding = CommunityLayoutRefreshContainerBinding.bind(refreshContainerView);

      id = R.id.image_button;
      ImageButton imageButtonFound = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFound == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextViewFound = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextViewFound == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CommunityActivityCommentDetailBinding((LinearLayout) rootView, titleBarFound, refreshContainerBinding, imageButtonFound, shapeTextViewFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
