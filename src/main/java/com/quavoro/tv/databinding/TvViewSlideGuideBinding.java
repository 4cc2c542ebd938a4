/*
 * Binds the tv_view_slide_guide layout's ConstraintLayout root and its one required button.
 * inflate builds the tree and bind finds the button by id or throws.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class TvViewSlideGuideBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Set from the constructor parameter guideButton; bind fills it from the go_live id.
     */
    public final AppPrimaryButton goLive;

    public TvViewSlideGuideBinding(
            ConstraintLayout rootLayout,
            AppPrimaryButton guideButton) {
        this.rootLayout = rootLayout;
        this.goLive = guideButton;
    }

  @NonNull
  public static TvViewSlideGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewSlideGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root, needing a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_view_slide_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewSlideGuideBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the throw sits right after the failed
    // search.
    int id = R.id.go_live;
    AppPrimaryButton goLive = ViewBindings.findChildViewById(rootView, id);
    if (goLive == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout or this cast throws.
    return new TvViewSlideGuideBinding((ConstraintLayout) rootView, goLive);
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
