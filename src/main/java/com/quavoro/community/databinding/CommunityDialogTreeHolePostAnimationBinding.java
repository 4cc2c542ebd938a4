/*
 * Gives typed access to the tree hole post animation dialog: a FrameLayout root holding one
 * LottieAnimationView. inflate creates the layout and calls bind with its root. bind requires the
 * animation_view child and throws a NullPointerException naming that id if it is absent, so a
 * returned binding always holds the animation view.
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

import com.airbnb.lottie.LottieAnimationView;

public final class CommunityDialogTreeHolePostAnimationBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Stores the root and the animation view without checks.
     */
    public CommunityDialogTreeHolePostAnimationBinding(@NonNull FrameLayout rootLayout,
            @NonNull LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

  @NonNull
  public static CommunityDialogTreeHolePostAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogTreeHolePostAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.community_dialog_tree_hole_post_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogTreeHolePostAnimationBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required child, so the only break reports animation_view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationViewFound = ViewBindings.findChildViewById(rootView, id);
      if (animationViewFound == null) {
        break missingId;
      }
      // The layout's root must be a FrameLayout for this cast to succeed.
      return new CommunityDialogTreeHolePostAnimationBinding((FrameLayout) rootView, animationViewFound);
    }
    // Converts the id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
