/*
 * Binds the resume_view_head layout: a ConstraintLayout root with a RoundImageView avatar and
 * three AppCompatTextView fields. It is used standalone through inflate or, as in
 * ResumeViewDetailContentBinding, by passing an already inflated head view straight to bind. bind
 * looks the four ids up in order and throws a NullPointerException naming the first absent one.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class ResumeViewHeadBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView avatarImage;

    public final AppCompatTextView nameText;

    public final AppCompatTextView userNameText;

    public final AppCompatTextView extraText;

    /**
     * nameText, userNameText and extraText share one type, so arguments in the wrong order compile and
     * bind the wrong text views.
     */
    public ResumeViewHeadBinding(ConstraintLayout rootView, RoundImageView avatarImage,
            AppCompatTextView nameText, AppCompatTextView userNameText, AppCompatTextView extraText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.userNameText = userNameText;
        this.extraText = extraText;
    }

  @NonNull
  public static ResumeViewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeViewHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the head's own root, with parent used only for
    // layout params.
    View root = inflater.inflate(R.layout.resume_view_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeViewHeadBinding bind(@NonNull View rootView) {
    // id is left at the failed lookup when a break leaves the block; with name_text and extra_text
    // both absent, name_text is reported.
    int id;
    missingId: {
      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, otherwise ClassCastException is
      // thrown after the four lookups succeed.
      return new ResumeViewHeadBinding((ConstraintLayout) rootView, avatarImage, nameText, userNameText, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
