package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * submitText uses the baselibrary ShapeTextView. That is a different class from
 * com.quavoro.shape.widget.ShapeTextView, which other bindings here use.
 */
public final class TvDialogPortraitQuestionBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final LinearLayout questionLayout;

  public final RecyclerView questionList;

  public final StateFrameLayout stateLayout;

  public final ShapeTextView submitText;

  public final ImageView closeImage;

  /**
   * closeImage is taken third, before questionList, even though its field is declared last. Keep
   * this argument order when calling.
   */
  public TvDialogPortraitQuestionBinding(ConstraintLayout rootView, LinearLayout questionLayout,
      ImageView closeImage, RecyclerView questionList, StateFrameLayout stateLayout,
      ShapeTextView submitText) {
    this.rootLayout = rootView;
    this.questionLayout = questionLayout;
    this.questionList = questionList;
    this.stateLayout = stateLayout;
    this.submitText = submitText;
    this.closeImage = closeImage;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
