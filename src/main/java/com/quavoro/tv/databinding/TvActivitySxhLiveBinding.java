/*
 * Gives typed access to the twenty-nine children of R.layout.tv_activity_sxh_live, whose root is a
 * ConstraintLayout. One of these children is an included layout wrapped in its own binding rather
 * than held as a raw view. inflate builds the tree and passes it to bind. bind looks up every
 * child by id in a fixed order and either constructs the binding or throws a NullPointerException
 * naming the first id that found no view. The include is located by its id and handed to
 * TvIncludeLiveStatusBinding.bind before the remaining lookups run.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class TvActivitySxhLiveBinding implements ViewBinding {
  public final IMRecycleView imRecycleView;

  /**
   * Holds the TvIncludeLiveStatusBinding built by that class's bind from the view found at
   * R.id.include_status, not the view itself.
   */
  public final TvIncludeLiveStatusBinding includeStatus;

  public final AppCompatImageView imageViewFirst;

  public final AppCompatImageView imageViewSecond;

  public final AppCompatImageView imageViewThird;

  public final LeftTipsView leftTipsCompanyChat;

  public final LeftTipsView leftTipsMainChat;

  public final LottieAnimationView lottie;

  public final AppPrimaryButton primaryTextView;

  public final AppPrimaryButton primaryTextViewCompanyChat;

  public final RecyclerView recyclerView;

  /**
   * Typed OwnerGroup even though its id is round_image_view, so the view at that id must be of
   * that class for bind to succeed.
   */
  public final OwnerGroup roundImageView;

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

  public final SxhLiveVideoView surfaceView;

  public final AppCompatTextView textViewFirst;

  public final AppCompatTextView textViewSecond;

  public final View viewMask;

  /**
   * Takes thirty arguments in an order that differs from both the field list and bind's lookup
   * order, and call sites must match it exactly. Several arguments share a type: six
   * RoundImageViews, three AppCompatImageViews, three ShapeTextViews, and pairs of Spaces,
   * LeftTipsViews, AppPrimaryButtons and AppCompatTextViews. A swapped argument of the same type
   * compiles but binds a field to the wrong view.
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
   * Returns the same root as getRoot, typed as ConstraintLayout so constraint-specific calls need
   * no cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static TvActivitySxhLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivitySxhLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so the parent only supplies layout
    // params. The root is added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tv_activity_sxh_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. A lookup failure therefore throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TvActivitySxhLiveBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this labeled block with id holding the id that failed, and the
    // code below turns it into the message. Lookups stop at the first failure, so later ids are
    // never checked.
    missingId: {
      id = R.id.im_recycle_view;
      // findChildViewById has a generic return type, so if the view at this id is not an
      // IMRecycleView, the assignment throws ClassCastException instead of yielding null.
      IMRecycleView imRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (imRecycleView == null) {
        break missingId;
      }

      id = R.id.include_status;
      // The include is found through its own id like any other child, and is wrapped only once it
      // is known to be non-null.
      View includeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (includeStatusView == null) {
        break missingId;
      }
      // Nothing here catches exceptions from the nested bind. A failure inside the included layout
      // propagates out of this method unchanged, and the lookups below never run.
      TvIncludeLiveStatusBinding includeStatus = TvIncludeLiveStatusBinding.bind(includeStatusView);

      // The three numbered image views are checked first, second, third. With the first present
      // and the second absent, the message names image_view_second.
      id = R.id.image_view_first;
      AppCompatImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.image_view_second;
      AppCompatImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.image_view_third;
      AppCompatImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThird == null) {
        break missingId;
      }

      id = R.id.left_tips_company_chat;
      LeftTipsView leftTipsCompanyChat = ViewBindings.findChildViewById(rootView, id);
      if (leftTipsCompanyChat == null) {
        break missingId;
      }

      id = R.id.left_tips_main_chat;
      LeftTipsView leftTipsMainChat = ViewBindings.findChildViewById(rootView, id);
      if (leftTipsMainChat == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.primary_text_view;
      AppPrimaryButton primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.primary_text_view_company_chat;
      AppPrimaryButton primaryTextViewCompanyChat = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextViewCompanyChat == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The OwnerGroup type at this id is enforced by the assignment. A view of any other class
      // here throws ClassCastException, not the NullPointerException used for absent ids.
      id = R.id.round_image_view;
      OwnerGroup roundImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView == null) {
        break missingId;
      }

      // The four assistant and two teacher RoundImageViews each have their own numbered id. Each
      // id is checked separately, so any one of them being absent fails the whole bind.
      id = R.id.round_image_view_assistant0;
      RoundImageView roundImageViewAssistant0 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageViewAssistant0 == null) {
        break missingId;
      }

      id = R.id.round_image_view_assistant1;
      RoundImageView roundImageViewAssistant1 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageViewAssistant1 == null) {
        break missingId;
      }

      id = R.id.round_image_view_assistant2;
      RoundImageView roundImageViewAssistant2 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageViewAssistant2 == null) {
        break missingId;
      }

      id = R.id.round_image_view_assistant3;
      RoundImageView roundImageViewAssistant3 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageViewAssistant3 == null) {
        break missingId;
      }

      id = R.id.round_image_view_teacher0;
      RoundImageView roundImageViewTeacher0 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageViewTeacher0 == null) {
        break missingId;
      }

      id = R.id.round_image_view_teacher1;
      RoundImageView roundImageViewTeacher1 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageViewTeacher1 == null) {
        break missingId;
      }

      // right_space and the later space id are two distinct Space views. Both must be present for
      // bind to return.
      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.shape_frame_layout;
      ShapeFrameLayout shapeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeFrameLayout == null) {
        break missingId;
      }

      id = R.id.shape_linear_layout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.shape_text0;
      ShapeTextView shapeText0 = ViewBindings.findChildViewById(rootView, id);
      if (shapeText0 == null) {
        break missingId;
      }

      id = R.id.shape_text1;
      ShapeTextView shapeText1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeText1 == null) {
        break missingId;
      }

      id = R.id.shape_text2;
      ShapeTextView shapeText2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeText2 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The view at surface_view must be a SxhLiveVideoView for the assignment to succeed.
      id = R.id.surface_view;
      SxhLiveVideoView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.text_view_first;
      AppCompatTextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.text_view_second;
      AppCompatTextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new TvActivitySxhLiveBinding((ConstraintLayout) rootView, imageViewFirst, imageViewSecond, textViewFirst, includeStatus, lottie, surfaceView, space, roundImageView, roundImageViewAssistant0, roundImageViewAssistant1, roundImageViewAssistant2, roundImageViewAssistant3, roundImageViewTeacher0, roundImageViewTeacher1, imRecycleView, recyclerView, rightSpace, shapeFrameLayout, shapeLinearLayout, textViewSecond, leftTipsCompanyChat, primaryTextView, imageViewThird, shapeText0, shapeText1, shapeText2, primaryTextViewCompanyChat, leftTipsMainChat, viewMask);
    }
    // id still holds the lookup that failed. For example, if every check up to left_tips_main_chat
    // passed but lottie found nothing, it is R.id.lottie. getResourceName renders that id as a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
