/*
 * Binds R.layout.tv_dialog_reward_draw: a close image, a title, an AutoScrollList and a draw text
 * under a MotionLayout root. inflate hands the new root to bind. bind checks four ids in order and
 * returns a binding holding them all, or throws a NullPointerException naming the first id not
 * found.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.tv.ui.playback.view.AutoScrollList;

/**
 * The root is a MotionLayout passed as rootView. drawText is the baselibrary ShapeTextView, which
 * is distinct from com.quavoro.shape.widget.ShapeTextView.
 */
public final class TvDialogRewardDrawBinding implements ViewBinding {

  public final MotionLayout rootLayout;

  /**
   * Holds the view found under close_image, received as the constructor's closeImage argument.
   */
  public final AppCompatImageView close;

  public final TextView titleText;

  public final AutoScrollList scrollList;

  public final ShapeTextView drawText;

  public TvDialogRewardDrawBinding(MotionLayout rootView, AppCompatImageView closeImage,
      TextView titleText, AutoScrollList scrollList, ShapeTextView drawText) {
    this.rootLayout = rootView;
    this.close = closeImage;
    this.titleText = titleText;
    this.scrollList = scrollList;
    this.drawText = drawText;
  }

  @NonNull
  public static TvDialogRewardDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogRewardDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root, which bind casts; passing true here
    // would hand bind the parent instead.
    View root = inflater.inflate(R.layout.tv_dialog_reward_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogRewardDrawBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go close_image, title_text, scroll_list, draw_text; e.g. a layout without
    // scroll_list and draw_text fails with scroll_list named.
    missingId: {
      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scroll_list;
      AutoScrollList scrollList = ViewBindings.findChildViewById(rootView, id);
      if (scrollList == null) {
        break missingId;
      }

      id = R.id.draw_text;
      // The assignment casts to the baselibrary ShapeTextView, so a view of another class under
      // draw_text fails here with ClassCastException.
      ShapeTextView drawText = ViewBindings.findChildViewById(rootView, id);
      if (drawText == null) {
        break missingId;
      }

      // The root must be a MotionLayout.
      return new TvDialogRewardDrawBinding((MotionLayout) rootView, closeImage, titleText, scrollList, drawText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
