/*
 * Binds the job_view_intern_info_container layout, a ConstraintLayout holding twenty-two required
 * child views of mixed types, from dividers and images to a SalaryView and the intern, question
 * and course sections. The one-argument inflate passes a null parent to the three-argument form,
 * which inflates unattached, adds the root to parent when requested, and calls bind. bind looks up
 * all twenty-two IDs in a fixed order and returns a binding only when none is null. The first null
 * ends the search, and its resource name goes into a NullPointerException.
 */
package com.quavoro.job.databinding;

import android.widget.LinearLayout;
import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.job.ui.position.widget.CompanyInfoSpace;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.salaryview.SalaryView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The fields for the intern, question, join and course sections are declared ahead of the rest,
 * but the constructor takes them last. Follow the constructor's order when building an instance
 * directly.
 */
public final class JobViewInternInfoContainerBinding implements ViewBinding {
    public final TextView courseTag;
    public final LinearLayout courseContainer;
    public final TextView courseText;
    public final FlexboxLayout joinLayout;
    /**
     * questionContainer and internAboutContainer are plain Views, so callers get no typed access
     * to the children of these sections.
     */
    public final View questionContainer;
    public final View internAboutContainer;
    public final TextView internTitle;
    public final ConstraintLayout rootLayout;

    public final View topDivider;

    public final View bottomDivider;

    public final CompanyInfoSpace infoSpace;

    public final FlexboxLayout tagLayout;

    public final FrameLayout frameLayout;

    public final RoundImageView logoImage;

    public final ImageView iconImage;

    public final ImageView arrowImage;

    public final View separator;

    public final TextView nameText;

    public final TextView titleText;

    public final ShapeTextView tagText;

    public final TextView addressText;

    public final SalaryView salaryView;

    public final ShapeTextView actionText;

    /**
     * Parameters run root first, then the views in the order bind finds them, ending with
     * internTitle through courseTag. Values are stored without null checks.
     */
    public JobViewInternInfoContainerBinding(ConstraintLayout rootLayout, View topDivider, View bottomDivider, CompanyInfoSpace infoSpace, FlexboxLayout tagLayout, FrameLayout frameLayout, RoundImageView logoImage, ImageView iconImage, ImageView arrowImage, View separator, TextView nameText, TextView titleText, ShapeTextView tagText, TextView addressText, SalaryView salaryView, ShapeTextView actionText, TextView internTitle, View internAboutContainer, View questionContainer, FlexboxLayout joinLayout, TextView courseText, LinearLayout courseContainer, TextView courseTag) {
        this.courseTag = courseTag;
        this.courseContainer = courseContainer;
        this.courseText = courseText;
        this.joinLayout = joinLayout;
        this.questionContainer = questionContainer;
        this.internAboutContainer = internAboutContainer;
        this.internTitle = internTitle;
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.infoSpace = infoSpace;
        this.tagLayout = tagLayout;
        this.frameLayout = frameLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.separator = separator;
        this.nameText = nameText;
        this.titleText = titleText;
        this.tagText = tagText;
        this.addressText = addressText;
        this.salaryView = salaryView;
        this.actionText = actionText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobViewInternInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because the root is added with addView
   * after an unattached inflate.
   */
  @NonNull
  public static JobViewInternInfoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false makes inflate return the layout root, which is what bind expects rather
    // than parent.
    View root = inflater.inflate(R.layout.job_view_intern_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewInternInfoContainerBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. For example, with top_divider through
    // tag_layout found and frame_layout missing, id holds frame_layout at the break.
    missingId: {
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      id = R.id.info_space;
      CompanyInfoSpace infoSpace = ViewBindings.findChildViewById(rootView, id);
      if (infoSpace == null) {
        break missingId;
      }
      id = R.id.tag_layout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.logo_image;
      RoundImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tag_text;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.salary_view;
      SalaryView salaryView = ViewBindings.findChildViewById(rootView, id);
      if (salaryView == null) {
        break missingId;
      }
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      // These last six lookups are as mandatory as the earlier ones, so a layout without the
      // intern, question, join or course views cannot be bound.
      id = R.id.intern_title;
      TextView internTitle = ViewBindings.findChildViewById(rootView, id);
      if (internTitle == null) {
        break missingId;
      }

      // The intern-about and question sections are kept only as plain Views. Unlike in
      // JobViewInternAboutContainerBinding, no nested binding is created for them.
      id = R.id.intern_about_container;
      View internAboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (internAboutContainer == null) {
        break missingId;
      }

      id = R.id.question_container;
      View questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.join_layout;
      FlexboxLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.course_text;
      TextView courseText = ViewBindings.findChildViewById(rootView, id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.course_container;
      // The result is assigned to a LinearLayout, so a course_container of another view type
      // throws ClassCastException at this assignment.
      LinearLayout courseContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.course_tag;
      TextView courseTag = ViewBindings.findChildViewById(rootView, id);
      if (courseTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new JobViewInternInfoContainerBinding((ConstraintLayout) rootView, topDivider, bottomDivider, infoSpace, tagLayout, frameLayout, logoImage, iconImage, arrowImage, separator, nameText, titleText, tagText, addressText, salaryView, actionText, internTitle, internAboutContainer, questionContainer, joinLayout, courseText, courseContainer, courseTag);
    }
    // This line is reached only through a break, so id is the first ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
