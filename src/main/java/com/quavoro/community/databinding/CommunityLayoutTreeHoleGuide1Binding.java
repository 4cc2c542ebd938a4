/*
 * Binds the first tree hole guide layout, whose root is a FrameLayout, to its container and its
 * one text. inflate inflates community_layout_tree_hole_guide1 and passes the new view to bind.
 * bind looks up guide_container and then guide_text1, and throws a NullPointerException naming the
 * first missing id. The root is private and reachable only through getRoot.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The first guide page: a container and its text.
 */
public final class CommunityLayoutTreeHoleGuide1Binding implements ViewBinding {

    /**
     * Kept private, unlike the child fields, so callers get the root only as a plain View from
     * getRoot.
     */
    private final FrameLayout rootView;

    public final LinearLayout guideContainer;

    public final AppCompatTextView guideText1;

    public CommunityLayoutTreeHoleGuide1Binding(FrameLayout rootView, LinearLayout guideContainer, AppCompatTextView guideText1) {
        this.rootView = rootView;
        this.guideContainer = guideContainer;
        this.guideText1 = guideText1;
    }

  @NonNull
  public static CommunityLayoutTreeHoleGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true, the parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.community_layout_tree_hole_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutTreeHoleGuide1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_container;
      LinearLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.guide_text1;
      AppCompatTextView guideText1 = ViewBindings.findChildViewById(rootView, id);
      if (guideText1 == null) {
        break missingId;
      }
      // Reached only when both lookups succeed. A root that is not a FrameLayout throws a
      // ClassCastException here.
      return new CommunityLayoutTreeHoleGuide1Binding((FrameLayout) rootView, guideContainer, guideText1);
    }
    // id holds the failed lookup. If guide_text1 is missing, the message names R.id.guide_text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootView;
    }
}
