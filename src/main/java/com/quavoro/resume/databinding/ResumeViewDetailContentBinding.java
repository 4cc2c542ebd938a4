/*
 * Collects the resume_view_detail_content views: five ResumeDetailItemView slots, the extra, hobby
 * and personal-summary items, tip texts and buttons, and a nested head binding. inflate builds the
 * layout detached, optionally adds it to parent, and then calls bind. bind resolves sixteen ids in
 * a fixed order, binds the head sub-layout through ResumeViewHeadBinding.bind, and casts the root
 * to ConstraintLayout only after every lookup has succeeded. A missing id ends bind with a
 * NullPointerException naming it, so no partly filled binding is returned.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.resume.ui.detail.widget.ResumeDetailHobbyItemView;
import com.quavoro.resume.ui.detail.widget.ResumeDetailItemView;
import com.quavoro.resume.ui.detail.widget.ResumeDetailPersonalSummaryItemView;
import com.quavoro.resume.ui.detail.widget.ResumeExtraItemView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binding for the detail content layout. headBinding is a nested ResumeViewHeadBinding rather than
 * a view, so the head views are reached through headBinding.
 */
public final class ResumeViewDetailContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppPrimaryButton globalTipsButton;

    public final AppPrimaryButton tipsButton;

    public final ShapeConstraintLayout globalTipsLayout;

    public final ResumeDetailItemView detailItemOne;

    public final ResumeDetailItemView detailItemTwo;

    public final ResumeExtraItemView extraItem;

    public final ResumeDetailItemView detailItemThree;

    public final ResumeDetailHobbyItemView hobbyItem;

    public final ResumeDetailItemView detailItemFour;

    public final ResumeDetailPersonalSummaryItemView personalSummaryItem;

    public final ResumeDetailItemView detailItemFive;

    public final ShapeLinearLayout tipsLayout;

    public final AppCompatTextView globalTipsText;

    public final AppCompatTextView scoreText;

    public final AppCompatTextView tipsText;

    public final ResumeViewHeadBinding headBinding;

    /**
     * Stores the views as given with no checks; only bind makes sure each argument is non-null and
     * found under one root, so direct callers must ensure that themselves.
     */
    public ResumeViewDetailContentBinding(ConstraintLayout rootView,
            AppPrimaryButton globalTipsButton, AppPrimaryButton tipsButton,
            ShapeConstraintLayout globalTipsLayout, ResumeDetailItemView detailItemOne,
            ResumeDetailItemView detailItemTwo, ResumeExtraItemView extraItem,
            ResumeDetailItemView detailItemThree, ResumeDetailHobbyItemView hobbyItem,
            ResumeDetailItemView detailItemFour,
            ResumeDetailPersonalSummaryItemView personalSummaryItem,
            ResumeDetailItemView detailItemFive, ShapeLinearLayout tipsLayout,
            AppCompatTextView globalTipsText, AppCompatTextView scoreText, AppCompatTextView tipsText,
            ResumeViewHeadBinding headBinding) {
        this.rootView = rootView;
        this.globalTipsButton = globalTipsButton;
        this.tipsButton = tipsButton;
        this.globalTipsLayout = globalTipsLayout;
        this.detailItemOne = detailItemOne;
        this.detailItemTwo = detailItemTwo;
        this.extraItem = extraItem;
        this.detailItemThree = detailItemThree;
        this.hobbyItem = hobbyItem;
        this.detailItemFour = detailItemFour;
        this.personalSummaryItem = personalSummaryItem;
        this.detailItemFive = detailItemFive;
        this.tipsLayout = tipsLayout;
        this.globalTipsText = globalTipsText;
        this.scoreText = scoreText;
        this.tipsText = tipsText;
        this.headBinding = headBinding;
    }

  @NonNull
  public static ResumeViewDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeViewDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.resume_view_detail_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the view is added before binding, so
      // a later bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeViewDetailContentBinding bind(@NonNull View rootView) {
    // id tracks the current lookup and is read after a break; if tips_button and score_text are
    // both missing, the message names tips_button because it is checked earlier.
    int id;
    missingId: {
      id = R.id.global_tips_button;
      // ViewBindings.findChildViewById looks through the descendants of rootView, not rootView
      // itself, and returns null when no view carries the id.
      AppPrimaryButton globalTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (globalTipsButton == null) {
        break missingId;
      }

      id = R.id.tips_button;
      AppPrimaryButton tipsButton = ViewBindings.findChildViewById(rootView, id);
      if (tipsButton == null) {
        break missingId;
      }

      id = R.id.global_tips_layout;
      ShapeConstraintLayout globalTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalTipsLayout == null) {
        break missingId;
      }

      id = R.id.detail_item_one;
      ResumeDetailItemView detailItemOne = ViewBindings.findChildViewById(rootView, id);
      if (detailItemOne == null) {
        break missingId;
      }

      id = R.id.detail_item_two;
      ResumeDetailItemView detailItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailItemTwo == null) {
        break missingId;
      }

      id = R.id.extra_item;
      ResumeExtraItemView extraItem = ViewBindings.findChildViewById(rootView, id);
      if (extraItem == null) {
        break missingId;
      }

      id = R.id.detail_item_three;
      ResumeDetailItemView detailItemThree = ViewBindings.findChildViewById(rootView, id);
      if (detailItemThree == null) {
        break missingId;
      }

      id = R.id.hobby_item;
      ResumeDetailHobbyItemView hobbyItem = ViewBindings.findChildViewById(rootView, id);
      if (hobbyItem == null) {
        break missingId;
      }

      id = R.id.detail_item_four;
      ResumeDetailItemView detailItemFour = ViewBindings.findChildViewById(rootView, id);
      if (detailItemFour == null) {
        break missingId;
      }

      id = R.id.personal_summary_item;
      ResumeDetailPersonalSummaryItemView personalSummaryItem = ViewBindings.findChildViewById(rootView, id);
      if (personalSummaryItem == null) {
        break missingId;
      }

      id = R.id.detail_item_five;
      ResumeDetailItemView detailItemFive = ViewBindings.findChildViewById(rootView, id);
      if (detailItemFive == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      ShapeLinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.global_tips_text;
      AppCompatTextView globalTipsText = ViewBindings.findChildViewById(rootView, id);
      if (globalTipsText == null) {
        break missingId;
      }

      id = R.id.score_text;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tips_text;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // head_binding is fetched as a plain View because its own children are resolved by a
      // separate binding below.
      id = R.id.head_binding;
      View rootLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutView == null) {
        break missingId;
      }
      // The nested bind casts this view to ConstraintLayout and requires avatar_image, name_text,
      // user_name_text and extra_text inside it; a missing inner view throws from there, naming
      // the inner id rather than head_binding.
      ResumeViewHeadBinding headBinding = ResumeViewHeadBinding.bind(rootLayoutView);

      // The ConstraintLayout cast runs last, so a wrong root type shows up as ClassCastException
      // only after all sixteen lookups pass.
      return new ResumeViewDetailContentBinding((ConstraintLayout) rootView, globalTipsButton, tipsButton, globalTipsLayout, detailItemOne, detailItemTwo, extraItem, detailItemThree, hobbyItem, detailItemFour, personalSummaryItem, detailItemFive, tipsLayout, globalTipsText, scoreText, tipsText, headBinding);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
