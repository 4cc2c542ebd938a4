/*
 * Binds the job_item_similar_position layout, a ConstraintLayout root holding a round avatar, tag
 * views, job detail texts and dividers. Both inflate overloads end in bind, which looks up each
 * child by ID and stops at the first required view that is missing, throwing with that view's
 * resource name. Three children (arrow_image, badge_image, bottom_divider) are optional and may be
 * null. When all required views are found, bind passes everything to the constructor in a fixed
 * positional order, and getRoot returns the ConstraintLayout.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.tagview.SingleLineTagView;

public final class JobItemSimilarPositionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView educationText;

    @NonNull
    public final TextView experienceText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView salaryText;

    @NonNull
    public final ShapeLinearLayout tagContainer;

    @NonNull
    public final SingleLineTagView tagView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * arrowImage, badgeImage and bottomDivider are the only fields that may be null. bind stores
     * whatever its lookup returned for them, so callers must null-check them before use.
     */
    @Nullable
    public final ImageView arrowImage;

    @Nullable
    public final ImageView badgeImage;

    @Nullable
    public final View bottomDivider;

    /**
     * Parameter order differs from field order and must match the argument list in bind, since
     * every view is passed positionally.
     */
    public JobItemSimilarPositionBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final RoundImageView avatarImage,
            @Nullable final ImageView arrowImage,
            @Nullable final ImageView badgeImage,
            @NonNull final ShapeLinearLayout tagContainer,
            @NonNull final ImageView iconImage,
            @NonNull final SingleLineTagView tagView,
            @NonNull final AppCompatTextView titleText,
            @NonNull final TextView salaryText,
            @NonNull final TextView companyText,
            @NonNull final TextView locationText,
            @NonNull final TextView educationText,
            @NonNull final TextView experienceText,
            @NonNull final View dividerView,
            @Nullable final View bottomDivider) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.tagContainer = tagContainer;
        this.iconImage = iconImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.companyText = companyText;
        this.dividerView = dividerView;
        this.educationText = educationText;
        this.experienceText = experienceText;
        this.locationText = locationText;
        this.salaryText = salaryText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


  @NonNull
  public static JobItemSimilarPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemSimilarPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while attachment stays
    // under this method's control. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.job_item_similar_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemSimilarPositionBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when the labeled block is left by
    // break, it names the view that was not found.
    int id;
    // Each break jumps past the return to the code after the block. The block can't be left any
    // other way, because it ends in a return.
    missingId: {
      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      // arrow_image and badge_image are optional: no null check follows, and a null result is
      // stored as is.
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      id = R.id.tag_container;
      ShapeLinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.tag_view;
      SingleLineTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.salary_text;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }
      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }
      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }
      id = R.id.education_text;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }
      id = R.id.experience_text;
      TextView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // bottom_divider is optional like the arrow and badge images.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      // The root cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new JobItemSimilarPositionBinding((ConstraintLayout) rootView, avatarImage, arrowImage, badgeImage, tagContainer, iconImage, tagView, titleText, salaryText, companyText, locationText, educationText, experienceText, dividerView, bottomDivider);
    }
    // Example: if tag_container is absent, id still holds R.id.tag_container from the step before
    // the failed lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
