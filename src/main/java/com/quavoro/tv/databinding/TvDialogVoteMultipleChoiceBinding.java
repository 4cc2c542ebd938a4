package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

/**
 * Binding for the multiple choice vote dialog, rooted at a LinearLayout.
 */
public final class TvDialogVoteMultipleChoiceBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final FrameLayout contentLayout;

  public final ShapeTextView submitText;

  public final AppCompatTextView titleText;

  public final TextView countText;

  /**
   * closeImage is the fourth argument. submitText is the baselibrary ShapeTextView, not
   * com.quavoro.shape.widget.ShapeTextView.
   */
  public TvDialogVoteMultipleChoiceBinding(LinearLayout rootView, FrameLayout contentLayout,
      ShapeTextView submitText, AppCompatImageView closeImage, AppCompatTextView titleText,
      RecyclerView choiceList, TextView countText) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.submitText = submitText;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
