package com.quavoro.tv.databinding;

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

  public final AutoScrollList scrollList;

  public final ShapeTextView drawText;

  /**
   * Arguments are positional. Keep closeImage first and titleText second, ahead of scrollList and
   * drawText.
   */
  public TvDialogRewardDrawBinding(MotionLayout rootView, AppCompatImageView closeImage,
      TextView titleText, AutoScrollList scrollList, ShapeTextView drawText) {
    this.rootLayout = rootView;
    this.scrollList = scrollList;
    this.drawText = drawText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
