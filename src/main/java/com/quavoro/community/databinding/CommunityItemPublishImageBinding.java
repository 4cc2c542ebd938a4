/*
 * Binds the community_item_publish_image layout: a FrameLayout root with an ImageView and a
 * RoundImageView. A single two-argument inflate does the lookups inline, without a separate bind
 * method or an attach option. A missing child throws with its resource name.
 */
package com.quavoro.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.community.R;
import com.quavoro.roundview.RoundImageView;

public final class CommunityItemPublishImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundImageView imageView;

  public CommunityItemPublishImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull RoundImageView imageView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.imageView = imageView;
  }

  @NonNull
  public static CommunityItemPublishImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is inflated against parent for layout params but never added to it. The caller
    // must attach the returned root.
    View rootView = inflater.inflate(R.layout.community_item_publish_image, parent, false);
    int id;
    missingId: {
      // These ids are camel-case iconImage and imageView, unlike the underscore ids in the other
      // bindings. The layout must declare them in exactly this form.
      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundImageView imageView = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Since there is no bind method, this line is the only place
      // a binding is built from the inflated tree.
      return new CommunityItemPublishImageBinding((FrameLayout) rootView, iconImage, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
