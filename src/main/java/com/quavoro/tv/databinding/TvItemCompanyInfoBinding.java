/*
 * Binds the tv_item_company_info layout: a LinearLayout root with thirteen child views and one
 * included subtree wrapped in its own TvItemPositionInfoTitleBinding. inflate builds the tree and
 * hands its root to bind. bind walks fourteen ids in a fixed order, builds the nested binding as
 * soon as its container is found, and constructs this binding only at the end. Any missing child
 * ends the walk with a NullPointerException naming that id.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class TvItemCompanyInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeView divider;

  @NonNull
  public final RoundImageView photoImage;

  @NonNull
  public final AppCompatTextView industryText;

  @NonNull
  public final ShapeConstraintLayout infoLayout;

  @NonNull
  public final ShapeTextView addressText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ShapeTextView financeText;

  /**
   * Holds a binding rather than a view; the views of the position_title subtree are reached
   * through it, and its getRoot gives the container found under this layout's root.
   */
  @NonNull
  public final TvItemPositionInfoTitleBinding positionTitle;

  @NonNull
  public final ShapeTextView stageText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ShapeTextView typeText;

  @NonNull
  public final ShapeTextView salaryText;

  @NonNull
  public final ShapeTextView sizeText;

  // The scroll view is accepted but not kept as a field.
  public TvItemCompanyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatTextView industryText,
      @NonNull AppCompatTextView nameText, @NonNull FlexboxLayout tagsLayout,
      @NonNull TvItemPositionInfoTitleBinding positionTitle, @NonNull RoundImageView photoImage,
      @NonNull ShapeConstraintLayout infoLayout, @NonNull NestedScrollView scrollView,
      @NonNull ShapeTextView addressText, @NonNull ShapeTextView financeText,
      @NonNull ShapeTextView salaryText, @NonNull ShapeTextView sizeText,
      @NonNull ShapeTextView stageText, @NonNull ShapeTextView typeText,
      @NonNull ShapeView divider) {
    // Six ShapeTextView parameters (addressText, financeText, salaryText, sizeText, stageText,
    // typeText) are positional and share a type, so bind's argument order must match the signature
    // exactly; a swap compiles but puts each view in another's field.
    this.rootView = rootView;
    this.divider = divider;
    this.photoImage = photoImage;
    this.industryText = industryText;
    this.infoLayout = infoLayout;
    this.addressText = addressText;
    this.nameText = nameText;
    this.logoImage = logoImage;
    this.financeText = financeText;
    this.positionTitle = positionTitle;
    this.stageText = stageText;
    this.tagsLayout = tagsLayout;
    this.typeText = typeText;
    this.salaryText = salaryText;
    this.sizeText = sizeText;
  }

  @NonNull
  public static TvItemCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root's layout_* attributes get no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned for bind; attaching happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_item_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemCompanyInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error message names the first id in this order that
    // has no view.
    missingId: {
      id = R.id.divider;
      ShapeView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.photo_image;
      RoundImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.industry_text;
      AppCompatTextView industryText = ViewBindings.findChildViewById(rootView, id);
      if (industryText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ShapeConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.address_text;
      ShapeTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.finance_text;
      ShapeTextView financeText = ViewBindings.findChildViewById(rootView, id);
      if (financeText == null) {
        break missingId;
      }

      id = R.id.position_title;
      // Fetched as a plain View because it is passed to another binding's bind rather than stored
      // directly.
      View positionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (positionTitleView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so any exception it raises
      // propagates unchanged and comes before checks of stage_text and the later ids.
      TvItemPositionInfoTitleBinding positionTitle = TvItemPositionInfoTitleBinding.bind(positionTitleView);

      id = R.id.stage_text;
      ShapeTextView stageText = ViewBindings.findChildViewById(rootView, id);
      if (stageText == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.type_text;
      ShapeTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.salary_text;
      ShapeTextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.size_text;
      ShapeTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException after every
      // lookup has already succeeded.
      return new TvItemCompanyInfoBinding((LinearLayout) rootView, logoImage, industryText, nameText, tagsLayout, positionTitle, photoImage, infoLayout, null, addressText, financeText, salaryText, sizeText, stageText, typeText, divider);
    }
    // Reached only through a break; id holds the failed lookup, and an id unknown to the resources
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout root; the nested positionTitle root is a descendant of it, found by
    // id beneath it.
    return rootView;
  }

}
