/*
 * Gives typed access to the views of the stu_activity_guide_step3 layout, including a
 * ChooseTypeView alongside two shape text views. Instances come from inflate, which inflates and
 * delegates to bind, or from bind on an existing root. bind looks up each required child in
 * declaration order and stops at the first absent one, reporting its resource name in a
 * NullPointerException, so no partly filled binding is returned.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Every field is final and set once in the constructor, so a binding instance always refers to one
 * inflated view tree.
 */
public final class StuActivityGuideStep3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppPrimaryButton submitButton;

  @NonNull
  public final ShapeTextView firstTextView;

  @NonNull
  public final ShapeTextView secondTextView;

  @NonNull
  public final ChooseTypeView chooseTypeView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView hintTextView;

  public StuActivityGuideStep3Binding(@NonNull LinearLayout rootView,
      @NonNull AppPrimaryButton submitButton, @NonNull ShapeTextView firstTextView,
      @NonNull ShapeTextView secondTextView, @NonNull ChooseTypeView chooseTypeView,
      @NonNull Space spacer, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView hintTextView) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.chooseTypeView = chooseTypeView;
    this.spacer = spacer;
    this.titleBar = titleBar;
    this.hintTextView = hintTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StuActivityGuideStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StuActivityGuideStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.stu_activity_guide_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StuActivityGuideStep3Binding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the first child that findChildViewById returned
    // null for; the checks after it are not run.
    missingId: {
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      ShapeTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      ShapeTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.choose_type_view;
      ChooseTypeView chooseTypeView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      AppCompatTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to LinearLayout.
      return new StuActivityGuideStep3Binding((LinearLayout) rootView, submitButton, firstTextView, secondTextView, chooseTypeView, spacer, titleBar, hintTextView);
    }
    // The message names the missing view, for example ending in id/choose_type_view when that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
