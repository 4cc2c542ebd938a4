/*
 * Binds a layout with a ShapeLinearLayout root to two images, a content layout, title and
 * description texts, and a shaped action text. Both inflate overloads end in bind, which finds the
 * six children by id in field order and constructs the binding only if all exist. The first
 * missing id raises a NullPointerException with its full resource name.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeDialogTemplateBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final LinearLayoutCompat contentLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descText;

    public final ShapeTextView actionText;

    public ResumeDialogTemplateBinding(ShapeLinearLayout rootView, AppCompatImageView firstImage,
            AppCompatImageView secondImage, LinearLayoutCompat contentLayout,
            AppCompatTextView titleText, AppCompatTextView descText, ShapeTextView actionText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.actionText = actionText;
    }

  @NonNull
  public static ResumeDialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root stands on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDialogTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. parent, when given, provides layout params, and it must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.resume_dialog_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With first_image and second_image found but content_layout missing, id holds
      // content_layout at the break and the message names it. title_text and the later ids are not
      // searched.
      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayoutCompat, so the view under content_layout must be
      // that type or a subclass, or a ClassCastException is thrown.
      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only with all six references non-null; the root cast needs a ShapeLinearLayout.
      return new ResumeDialogTemplateBinding((ShapeLinearLayout) rootView, firstImage, secondImage, contentLayout, titleText, descText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
