/*
 * Binds the last tree hole guide layout, whose root is a GestureGuideFrameLayout, to a container,
 * a ShapeTextView and two texts. The inflate overloads inflate community_layout_tree_hole_guide3
 * and pass it to bind. bind looks up guide_ll, guide_text, guide_tv1 and guide_tv2 in that order,
 * throwing a NullPointerException naming the first missing id. The field names differ from the
 * layout ids: guide_ll feeds guideContainer, and guide_tv1 and guide_tv2 feed guideText1 and
 * guideText2.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.treehole.widget.GestureGuideFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The last guide page: its container and two texts, and the button text.
 */
public final class CommunityLayoutTreeHoleGuide3Binding implements ViewBinding {

    /**
     * Rootview
     */
    public final GestureGuideFrameLayout root;

    public final ShapeTextView guideText;

    public final LinearLayout guideContainer;

    public final AppCompatTextView guideText1;

    public final AppCompatTextView guideText2;

    /**
     * The parameter order puts the container before guideText, unlike the field order. Calls must
     * follow this order, because both texts share a type and a swap would compile.
     */
    public CommunityLayoutTreeHoleGuide3Binding(GestureGuideFrameLayout root, LinearLayout guideLl, ShapeTextView guideText,
            AppCompatTextView guideTv1, AppCompatTextView guideTv2) {
        this.root = root;
        this.guideText = guideText;
        this.guideContainer = guideLl;
        this.guideText1 = guideTv1;
        this.guideText2 = guideTv2;
    }

  @NonNull
  public static CommunityLayoutTreeHoleGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutTreeHoleGuide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only takes layout params from the parent. Attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.community_layout_tree_hole_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutTreeHoleGuide3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id for the message.
    missingId: {
      id = R.id.guide_ll;
      LinearLayout guideLlFound = ViewBindings.findChildViewById(rootView, id);
      if (guideLlFound == null) {
        break missingId;
      }

      id = R.id.guide_text;
      ShapeTextView guideTextFound = ViewBindings.findChildViewById(rootView, id);
      if (guideTextFound == null) {
        break missingId;
      }

      id = R.id.guide_tv1;
      AppCompatTextView guideTv1Found = ViewBindings.findChildViewById(rootView, id);
      if (guideTv1Found == null) {
        break missingId;
      }

      id = R.id.guide_tv2;
      AppCompatTextView guideTv2Found = ViewBindings.findChildViewById(rootView, id);
      if (guideTv2Found == null) {
        break missingId;
      }
      // Reached only when all four views exist. A root of any other type than
      // GestureGuideFrameLayout throws a ClassCastException.
      return new CommunityLayoutTreeHoleGuide3Binding((GestureGuideFrameLayout) rootView, guideLlFound, guideTextFound, guideTv1Found, guideTv2Found);
    }
    // For example, if guide_tv1 is missing, guide_ll and guide_text pass and the message names
    // R.id.guide_tv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    
    public View getRoot() {
        return root;
    }
}
