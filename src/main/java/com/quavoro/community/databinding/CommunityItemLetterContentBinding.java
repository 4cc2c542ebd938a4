/*
 * Binds the community_item_letter_content layout: a ConstraintLayout root with a title, four emoji
 * image views, a number text in OswaldFontTextView, a body layout, a status text, a time text and
 * a divider. bind resolves the text and container views first and the four emoji images last. It
 * then passes the emoji views into the iconImage1 to iconImage4 slots. Any missing id ends the
 * process with an exception naming it.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.textview.OswaldFontTextView;

public final class CommunityItemLetterContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * iconImage1 to iconImage4 receive the views under letter_angry_emoji, letter_die_emoji,
   * letter_heart_emoji and letter_smile_emoji, in that order, as assigned in bind.
   */
  @NonNull
  public final AppCompatImageView iconImage1;

  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatImageView iconImage3;

  @NonNull
  public final AppCompatImageView iconImage4;

  /**
   * numberText must be an OswaldFontTextView or a subclass of it in the layout, or the generic
   * cast in bind fails.
   */
  @NonNull
  public final OswaldFontTextView numberText;

  @NonNull
  public final ShapeConstraintLayout bodyLayout;

  @NonNull
  public final ShapeTextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final View divider;

  public CommunityItemLetterContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage1,
      @NonNull AppCompatImageView iconImage2, @NonNull AppCompatImageView iconImage3,
      @NonNull AppCompatImageView iconImage4, @NonNull OswaldFontTextView numberText,
      @NonNull ShapeConstraintLayout bodyLayout, @NonNull ShapeTextView statusText,
      @NonNull AppCompatTextView timeText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.numberText = numberText;
    this.bodyLayout = bodyLayout;
    this.statusText = statusText;
    this.timeText = timeText;
    this.divider = divider;
  }

  @NonNull
  public static CommunityItemLetterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemLetterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_item_letter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemLetterContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups do not follow field order here: text and layout views come first and the four emoji
    // images last. So a missing emoji is reported only when every earlier view was found.
    missingId: {
      // The field titleText is read from letter_from_text. None of the ids in this method match
      // the field names, so this method alone defines the mapping.
      id = R.id.letter_from_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.letter_number_text;
      OswaldFontTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.letter_body_layout;
      ShapeConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // statusText is typed ShapeTextView but is read from letter_content_text, so the element
      // under that id must be a ShapeTextView.
      id = R.id.letter_content_text;
      ShapeTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // timeText is read from cancelText_09a5, which keeps its mixed-case id as it stands.
      id = R.id.cancelText_09a5;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.letter_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id is assigned inside the call, so it is updated before the lookup runs. If this view
      // is null, the break still reports letter_angry_emoji rather than the previous id.
      AppCompatImageView angry = ViewBindings.findChildViewById(rootView, id = R.id.letter_angry_emoji);
      if (angry == null) {
        break missingId;
      }
      AppCompatImageView die = ViewBindings.findChildViewById(rootView, id = R.id.letter_die_emoji);
      if (die == null) {
        break missingId;
      }
      AppCompatImageView heart = ViewBindings.findChildViewById(rootView, id = R.id.letter_heart_emoji);
      if (heart == null) {
        break missingId;
      }
      AppCompatImageView smile = ViewBindings.findChildViewById(rootView, id = R.id.letter_smile_emoji);
      if (smile == null) {
        break missingId;
      }
      // The four emoji views are passed positionally. Reordering angry, die, heart and smile here
      // changes which view each iconImage field holds.
      return new CommunityItemLetterContentBinding((ConstraintLayout) rootView, titleText, angry, die, heart, smile, numberText, bodyLayout, statusText, timeText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
