package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvDialogNotWinBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final ShapeTextView titleView;

  public final AppCompatImageView closeImage;

  public final TextView messageText;

  public final TextView actionText;

  /**
   * messageText and actionText are both TextView. If their positions are swapped the call still
   * compiles, but callers then act on the wrong view.
   */
  public TvDialogNotWinBinding(LinearLayout rootView, ShapeTextView titleView,
      AppCompatImageView closeImage, TextView messageText, TextView actionText) {
    this.rootLayout = rootView;
    this.titleView = titleView;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
