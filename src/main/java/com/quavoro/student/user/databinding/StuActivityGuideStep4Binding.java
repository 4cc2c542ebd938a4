/*
 * Maps the stu_activity_guide_step4 layout, rooted in a ConstraintLayout, onto eleven typed child
 * fields plus the root. inflate creates the view tree and passes it to bind. bind resolves the
 * children in a fixed order, four SanukView instances among them, and throws on the first missing
 * id.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.student.user.widget.SanukView;

public final class StuActivityGuideStep4Binding implements ViewBinding {
  /**
   * rootLayout and contentLayout share the ConstraintLayout type. rootLayout is the inflated root,
   * while contentLayout is looked up by its own id inside it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppPrimaryButton submitButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Space spacer;

  /**
   * The four SanukView fields map to sanuk_view_first through sanuk_view_fourth, in that order.
   */
  @NonNull
  public final SanukView sanukViewFirst;

  @NonNull
  public final SanukView sanukViewSecond;

  @NonNull
  public final SanukView sanukViewThird;

  @NonNull
  public final SanukView sanukViewFourth;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ShapeTextView actionTextView;

  /**
   * The constructor stores references without checks, so calling it directly bypasses the
   * missing-view validation done in bind.
   */
  public StuActivityGuideStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppPrimaryButton submitButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView imageView, @NonNull Space spacer,
      @NonNull SanukView sanukViewFirst, @NonNull SanukView sanukViewSecond,
      @NonNull SanukView sanukViewThird, @NonNull SanukView sanukViewFourth,
      @NonNull TextView textView, @NonNull CustomTitleBar titleBar,
      @NonNull ShapeTextView actionTextView) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.spacer = spacer;
    this.sanukViewFirst = sanukViewFirst;
    this.sanukViewSecond = sanukViewSecond;
    this.sanukViewThird = sanukViewThird;
    this.sanukViewFourth = sanukViewFourth;
    this.textView = textView;
    this.titleBar = titleBar;
    this.actionTextView = actionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StuActivityGuideStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StuActivityGuideStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the root is attached
    // at most once. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.stu_activity_guide_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StuActivityGuideStep4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when one returns null the break leaves the failing id
    // available for the message. For example, a missing sanuk_view_third stops the scan before
    // sanuk_view_fourth, text_view, title_bar and action_text_view are checked.
    missingId: {
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.sanuk_view_first;
      SanukView sanukViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (sanukViewFirst == null) {
        break missingId;
      }

      id = R.id.sanuk_view_second;
      SanukView sanukViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (sanukViewSecond == null) {
        break missingId;
      }

      id = R.id.sanuk_view_third;
      SanukView sanukViewThird = ViewBindings.findChildViewById(rootView, id);
      if (sanukViewThird == null) {
        break missingId;
      }

      id = R.id.sanuk_view_fourth;
      SanukView sanukViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (sanukViewFourth == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.action_text_view;
      ShapeTextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      // All eleven children were found. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's top element has another type.
      return new StuActivityGuideStep4Binding((ConstraintLayout) rootView, submitButton, contentLayout, imageView, spacer, sanukViewFirst, sanukViewSecond, sanukViewThird, sanukViewFourth, textView, titleBar, actionTextView);
    }
    // Resource names make the error readable, showing the id's name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
