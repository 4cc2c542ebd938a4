/*
 * Binds the resume_view_preview_title_group layout into an existing PreviewResumeTitleGroupView,
 * giving it a content LinearLayout and a title text. inflate attaches the layout content to parent
 * and binds parent as root; bind checks content_layout then title_text and throws a
 * NullPointerException naming the first missing one.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.preview.view.PreviewResumeTitleGroupView;

public final class ResumeViewPreviewTitleGroupBinding implements ViewBinding {
    public final PreviewResumeTitleGroupView rootView;

    /**
     * The view found under content_layout must be a LinearLayout, or the assignment in bind throws
     * ClassCastException.
     */
    public final LinearLayout contentLayout;

    public final AppCompatTextView titleText;

    public ResumeViewPreviewTitleGroupBinding(PreviewResumeTitleGroupView rootView,
            LinearLayout contentLayout, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

  @NonNull
  public static ResumeViewPreviewTitleGroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is mandatory because it receives the inflated content and becomes the root passed to
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.resume_view_preview_title_group, parent);
    // parent must be a PreviewResumeTitleGroupView, or the cast in bind throws ClassCastException.
    return bind(parent);
  }

  @NonNull
  public static ResumeViewPreviewTitleGroupBinding bind(@NonNull View rootView) {
    int id;
    // If both ids are missing, content_layout is named, since it is looked up first.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ResumeViewPreviewTitleGroupBinding((PreviewResumeTitleGroupView) rootView, contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
