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
 * Binding for the detail content layout. rootLayout is a nested ResumeViewHeadBinding rather than
 * a view, so the head views are reached through rootLayout.
 */
public final class ResumeViewDetailContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppPrimaryButton primaryButton;

    public final AppPrimaryButton secondaryButton;

    public final ShapeConstraintLayout shapeLayout;

    public final ResumeDetailItemView detailItemOne;

    public final ResumeDetailItemView detailItemTwo;

    public final ResumeExtraItemView extraItem;

    public final ResumeDetailItemView detailItemThree;

    public final ResumeDetailHobbyItemView hobbyItem;

    public final ResumeDetailItemView detailItemFour;

    public final ResumeDetailPersonalSummaryItemView personalSummaryItem;

    public final ResumeDetailItemView detailItemFive;

    public final ShapeLinearLayout contentLayout;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    public final ResumeViewHeadBinding rootLayout;

    /**
     * Five parameters share the ResumeDetailItemView type and three share AppCompatTextView.
     * Swapping two arguments of the same type still compiles but binds the wrong views, so the
     * call order must match the parameter order. Arguments are stored as given, without null
     * checks.
     */
    public ResumeViewDetailContentBinding(ConstraintLayout rootView,
            AppPrimaryButton primaryButton, AppPrimaryButton secondaryButton,
            ShapeConstraintLayout shapeLayout, ResumeDetailItemView detailItemOne,
            ResumeDetailItemView detailItemTwo, ResumeExtraItemView extraItem,
            ResumeDetailItemView detailItemThree, ResumeDetailHobbyItemView hobbyItem,
            ResumeDetailItemView detailItemFour,
            ResumeDetailPersonalSummaryItemView personalSummaryItem,
            ResumeDetailItemView detailItemFive, ShapeLinearLayout contentLayout,
            AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree,
            ResumeViewHeadBinding rootLayout) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.shapeLayout = shapeLayout;
        this.detailItemOne = detailItemOne;
        this.detailItemTwo = detailItemTwo;
        this.extraItem = extraItem;
        this.detailItemThree = detailItemThree;
        this.hobbyItem = hobbyItem;
        this.detailItemFour = detailItemFour;
        this.personalSummaryItem = personalSummaryItem;
        this.detailItemFive = detailItemFive;
        this.contentLayout = contentLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.rootLayout = rootLayout;
    }

  @NonNull
  public static ResumeViewDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeViewDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_view_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeViewDetailContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary_button;
      AppPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppPrimaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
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

      id = R.id.content_layout;
      ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.root_layout;
      View rootLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutView == null) {
        break missingId;
      }
      ResumeViewHeadBinding rootLayout = ResumeViewHeadBinding.bind(rootLayoutView);

      return new ResumeViewDetailContentBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, shapeLayout, detailItemOne, detailItemTwo, extraItem, detailItemThree, hobbyItem, detailItemFour, personalSummaryItem, detailItemFive, contentLayout, textOne, textTwo, textThree, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
