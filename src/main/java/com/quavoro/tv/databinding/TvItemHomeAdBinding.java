/*
 * Binds the tv_item_home_ad layout: a ConstraintLayout root with a rounded cover image and two
 * text views. Both inflate overloads end in bind, which looks up cover_image, subtitle_text and
 * title_text in turn and throws, naming the first one absent; only a full set builds the binding.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class TvItemHomeAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText and titleText are both TextView and positional, so swapping them in bind compiles
   * but crosses the two texts.
   */
  public TvItemHomeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static TvItemHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout_* attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemHomeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, goes to bind; attaching with addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_item_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemHomeAdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to the view that was absent.
    missingId: {
      id = R.id.cover_image;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new TvItemHomeAdBinding((ConstraintLayout) rootView, coverImage, subtitleText, titleText);
    }
    // Resolves the failed id to its resource name; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
