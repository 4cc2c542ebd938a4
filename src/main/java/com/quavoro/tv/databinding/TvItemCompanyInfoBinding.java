package com.quavoro.tv.databinding;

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

/**
 * Binds the company info item. positionTitle holds another binding object rather than a View, so
 * its views are reached through that object.
 */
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
    // Six ShapeTextView arguments, addressText through typeText, share a type, as do the two
    // AppCompatTextView arguments. Passing any of them out of order compiles but binds the wrong
    // view.
    this.rootView = rootView;
    this.divider = divider;
    this.photoImage = photoImage;
    this.industryText = industryText;
    this.infoLayout = infoLayout;
    this.addressText = addressText;
    this.nameText = nameText;
    this.logoImage = logoImage;
    this.financeText = financeText;
    // The nested binding is kept whole. Its root view is not stored as a separate field here.
    this.positionTitle = positionTitle;
    this.stageText = stageText;
    this.tagsLayout = tagsLayout;
    this.typeText = typeText;
    this.salaryText = salaryText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
