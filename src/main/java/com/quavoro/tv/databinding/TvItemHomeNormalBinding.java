/*
 * Binds a home list item laid out under a ConstraintLayout root with ten children: two rounded
 * images, a live icon, a LivingAnimView, an info LinearLayout, a Space and four text views. The
 * layout and every child id are given as integer literals rather than R fields. The only inflate
 * form takes a parent but never attaches, and it hands the root to bind, which checks the ids in
 * order and throws on the first one missing.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.student.baselibrary.widget.LivingAnimView;

public final class TvItemHomeNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatImageView liveIcon;

  @NonNull
  public final LivingAnimView livingAnim;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ShapeTextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final Space spacer;

  /**
   * The constructor takes coverImage before avatarImage, both RoundImageView; bind passes them in
   * the same order, and swapping either side would compile but exchange the two images.
   */
  public TvItemHomeNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull RoundImageView avatarImage,
      @NonNull AppCompatImageView liveIcon, @NonNull LivingAnimView livingAnim,
      @NonNull LinearLayout infoLayout, @NonNull Space spacer,
      @NonNull ShapeTextView tagText, @NonNull TextView titleText,
      @NonNull AppCompatTextView statusText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.liveIcon = liveIcon;
    this.livingAnim = livingAnim;
    this.priceText = priceText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.statusText = statusText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root that every bound view sits under.
    return rootView;
  }

  /**
   * There is no attachToParent flag and no parameterless form: parent only supplies layout params,
   * and the caller adds the returned root itself.
   */
  @NonNull
  public static TvItemHomeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is named by an integer literal, not an R field, so a resource rebuild that
    // changes its value does not update this call.
    View rootView = inflater.inflate(2131559517, parent, false);
    return bind(rootView);
  }

  @NonNull
  public static TvItemHomeNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Child ids are integer literals too; a lookup matches only a view whose id equals that
      // exact value.
      id = 2131363130;
      // The explicit cast throws ClassCastException if the view with this id is of another class;
      // a null result still reaches the missing-id check.
      RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363135;
      RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363081;
      AppCompatImageView liveIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = 2131363330;
      LivingAnimView livingAnim = (LivingAnimView) ViewBindings.findChildViewById(rootView, id);
      if (livingAnim == null) {
        break missingId;
      }

      id = 2131363440;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131364172;
      // The Space draws nothing, yet it is required like every other child here; its absence makes
      // bind throw.
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131364843;
      ShapeTextView tagText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131365015;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131365030;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131365053;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException after all
      // ten lookups succeed.
      return new TvItemHomeNormalBinding((ConstraintLayout) rootView, coverImage, avatarImage,
          liveIcon, livingAnim, infoLayout, spacer, tagText, titleText, statusText, priceText);
    }
    // getResourceName is given the literal id; if that value is not in the resources, it throws
    // Resources.NotFoundException before any message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
