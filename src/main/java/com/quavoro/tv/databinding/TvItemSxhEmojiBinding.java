/*
 * Binds tv_item_sxh_emoji, whose root is an ImageView. bind accepts the image_view ID either on
 * the root itself or on a child, and throws a NullPointerException naming image_view when neither
 * matches.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class TvItemSxhEmojiBinding implements ViewBinding {

    public final ImageView rootView;
    public final ImageView imageView;

    public TvItemSxhEmojiBinding(ImageView rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

  @NonNull
  public static TvItemSxhEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemSxhEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_sxh_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemSxhEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      // The root is checked first because findChildViewById searches only below the root; when the
      // root carries image_view, rootView and imageView are the same object.
      ImageView imageView = rootView.getId() == id ? (ImageView) rootView : ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to ImageView whichever branch found imageView.
      return new TvItemSxhEmojiBinding((ImageView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
