/*
 * Holds typed references to the views of the stu_activity_guide_step1 layout so callers can reach
 * them without lookups. Callers get an instance through inflate, which inflates the layout and
 * delegates to bind, or through bind on a root that is already inflated. bind checks every
 * required child id in a fixed order and fails on the first missing one. The root must be a
 * LinearLayout, because bind casts it without checking.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class StuActivityGuideStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppPrimaryButton submitButton;

  @NonNull
  public final ChooseTypeView chooseTypeView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomTitleBar titleBar;

  public StuActivityGuideStep1Binding(@NonNull LinearLayout rootView,
      @NonNull AppPrimaryButton submitButton, @NonNull ChooseTypeView chooseTypeView,
      @NonNull FrameLayout contentLayout, @NonNull Space spacer,
      @NonNull CustomTitleBar titleBar) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.chooseTypeView = chooseTypeView;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StuActivityGuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StuActivityGuideStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false defers attaching
    // so that it happens only on request. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.stu_activity_guide_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StuActivityGuideStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code below turns into a resource name for the exception message.
    missingId: {
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.choose_type_view;
      ChooseTypeView chooseTypeView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      return new StuActivityGuideStep1Binding((LinearLayout) rootView, submitButton, chooseTypeView, contentLayout, spacer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
