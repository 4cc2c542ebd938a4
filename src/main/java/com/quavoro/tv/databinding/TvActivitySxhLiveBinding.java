package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.little.widget.IMRecycleView;
import com.quavoro.tv.ui.sxhbase.widget.LeftTipsView;
import com.quavoro.tv.ui.sxhlive.view.OwnerGroup;
import com.quavoro.tv.ui.sxhlive.view.SxhLiveVideoView;

/**
 * Binding for the live screen. rootView is the ConstraintLayout that getRoot returns.
 */
public final class TvActivitySxhLiveBinding implements ViewBinding {
  public final IMRecycleView imRecycleView;

  /**
   * Holds another binding object rather than a View.
   */
  public final TvIncludeLiveStatusBinding includeStatus;

  public final AppCompatImageView imageViewFirst;

  public final AppCompatImageView imageViewSecond;

  public final AppCompatImageView imageViewThird;

  public final LeftTipsView leftTipsCompanyChat;

  public final LeftTipsView leftTipsMainChat;

  public final LottieAnimationView lottie;

  /**
   * Despite its name, this is an AppPrimaryButton, not a text view.
   */
  public final AppPrimaryButton primaryTextView;

  public final AppPrimaryButton primaryTextViewCompanyChat;

  public final RecyclerView recyclerView;

  /**
   * Despite its name, this holds an OwnerGroup, not a RoundImageView.
   */
  public final OwnerGroup roundImageView;

  /**
   * Assistant slots 0 to 3 and teacher slots 0 to 1 are fixed fields. Supporting more slots means
   * adding fields and constructor parameters.
   */
  public final RoundImageView roundImageViewAssistant0;

  public final RoundImageView roundImageViewAssistant1;

  public final RoundImageView roundImageViewAssistant2;

  public final RoundImageView roundImageViewAssistant3;

  public final RoundImageView roundImageViewTeacher0;

  public final RoundImageView roundImageViewTeacher1;

  public final Space rightSpace;

  public final ConstraintLayout rootView;

  public final ShapeFrameLayout shapeFrameLayout;

  public final ShapeLinearLayout shapeLinearLayout;

  public final ShapeTextView shapeText0;

  public final ShapeTextView shapeText1;

  public final ShapeTextView shapeText2;

  public final Space space;

  /**
   * Despite its name, this is typed as SxhLiveVideoView.
   */
  public final SxhLiveVideoView surfaceView;

  public final AppCompatTextView textViewFirst;

  public final AppCompatTextView textViewSecond;

  public final View viewMask;

  /**
   * All thirty arguments are stored as given, with no null checks. Many share a type: six
   * RoundImageView, three ShapeTextView, three AppCompatImageView, two Space, two LeftTipsView,
   * two AppPrimaryButton and two AppCompatTextView. A swapped pair still compiles but binds the
   * wrong view, so call sites must follow this parameter order exactly.
   */
  public TvActivitySxhLiveBinding(ConstraintLayout rootView, AppCompatImageView imageViewFirst,
      AppCompatImageView imageViewSecond, AppCompatTextView textViewFirst,
      TvIncludeLiveStatusBinding includeStatus, LottieAnimationView lottie,
      SxhLiveVideoView surfaceView, Space space, OwnerGroup roundImageView,
      RoundImageView roundImageViewAssistant0, RoundImageView roundImageViewAssistant1,
      RoundImageView roundImageViewAssistant2, RoundImageView roundImageViewAssistant3,
      RoundImageView roundImageViewTeacher0, RoundImageView roundImageViewTeacher1,
      IMRecycleView imRecycleView, RecyclerView recyclerView, Space rightSpace,
      ShapeFrameLayout shapeFrameLayout, ShapeLinearLayout shapeLinearLayout,
      AppCompatTextView textViewSecond, LeftTipsView leftTipsCompanyChat,
      AppPrimaryButton primaryTextView, AppCompatImageView imageViewThird,
      ShapeTextView shapeText0, ShapeTextView shapeText1, ShapeTextView shapeText2,
      AppPrimaryButton primaryTextViewCompanyChat, LeftTipsView leftTipsMainChat,
      View viewMask) {
    this.rootView = rootView;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.textViewFirst = textViewFirst;
    this.includeStatus = includeStatus;
    this.lottie = lottie;
    this.surfaceView = surfaceView;
    this.space = space;
    this.roundImageView = roundImageView;
    this.roundImageViewAssistant0 = roundImageViewAssistant0;
    this.roundImageViewAssistant1 = roundImageViewAssistant1;
    this.roundImageViewAssistant2 = roundImageViewAssistant2;
    this.roundImageViewAssistant3 = roundImageViewAssistant3;
    this.roundImageViewTeacher0 = roundImageViewTeacher0;
    this.roundImageViewTeacher1 = roundImageViewTeacher1;
    this.imRecycleView = imRecycleView;
    this.recyclerView = recyclerView;
    this.rightSpace = rightSpace;
    this.shapeFrameLayout = shapeFrameLayout;
    this.shapeLinearLayout = shapeLinearLayout;
    this.textViewSecond = textViewSecond;
    this.leftTipsCompanyChat = leftTipsCompanyChat;
    this.primaryTextView = primaryTextView;
    this.imageViewThird = imageViewThird;
    this.shapeText0 = shapeText0;
    this.shapeText1 = shapeText1;
    this.shapeText2 = shapeText2;
    this.primaryTextViewCompanyChat = primaryTextViewCompanyChat;
    this.leftTipsMainChat = leftTipsMainChat;
    this.viewMask = viewMask;
  }

  /**
   * Returns the same object as getRoot, already typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
