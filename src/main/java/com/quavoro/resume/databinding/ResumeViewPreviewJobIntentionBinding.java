/*
 * Binds the resume_view_preview_job_intention layout into an existing PreviewJobIntentionView,
 * which serves as root for four AppCompatTextView texts and two ShapeTextView tags. inflate
 * attaches the layout content to parent and binds parent itself, so it must be called on a
 * PreviewJobIntentionView. bind resolves six ids in order and throws a NullPointerException naming
 * the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.preview.view.PreviewJobIntentionView;
import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeViewPreviewJobIntentionBinding implements ViewBinding {
    public final PreviewJobIntentionView rootView;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final ShapeTextView tagOne;

    public final AppCompatTextView textThree;

    public final AppCompatTextView textFour;

    public final ShapeTextView tagTwo;

    /**
     * The four AppCompatTextView parameters share a type and the two ShapeTextView ones share
     * another, so swapped arguments compile and bind the wrong views.
     */
    public ResumeViewPreviewJobIntentionBinding(PreviewJobIntentionView rootView,
            AppCompatTextView textOne,
            AppCompatTextView textTwo, ShapeTextView tagOne, AppCompatTextView textThree,
            AppCompatTextView textFour, ShapeTextView tagTwo) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.tagOne = tagOne;
        this.textThree = textThree;
        this.textFour = textFour;
        this.tagTwo = tagTwo;
    }

  @NonNull
  public static ResumeViewPreviewJobIntentionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front since the inflated content is attached to it and it is
    // then bound as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.resume_view_preview_job_intention, parent);
    // Binding parent rather than the inflated view means parent's type is checked by the cast in
    // bind.
    return bind(parent);
  }

  @NonNull
  public static ResumeViewPreviewJobIntentionBinding bind(@NonNull View rootView) {
    // id stays at the failed lookup; if tag_one and tag_two are both missing, tag_one is reported
    // because it is checked third and tag_two last.
    int id;
    missingId: {
      id = R.id.text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tag_one;
      ShapeTextView tagOne = ViewBindings.findChildViewById(rootView, id);
      if (tagOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.tag_two;
      ShapeTextView tagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      // The cast to PreviewJobIntentionView runs only after all six children are found.
      return new ResumeViewPreviewJobIntentionBinding((PreviewJobIntentionView) rootView, textOne, textTwo, tagOne, textThree, textFour, tagTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
