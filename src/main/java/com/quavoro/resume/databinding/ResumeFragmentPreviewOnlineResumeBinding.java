package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.preview.view.PreviewResumeScrollView;

public final class ResumeFragmentPreviewOnlineResumeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final PreviewResumeScrollView scrollView;

    public ResumeFragmentPreviewOnlineResumeBinding(@NonNull LinearLayout linearLayout, @NonNull PreviewResumeScrollView previewResumeScrollView) {
        this.container = linearLayout;
        this.scrollView = previewResumeScrollView;
    }

  @NonNull
  public static ResumeFragmentPreviewOnlineResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeFragmentPreviewOnlineResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_fragment_preview_online_resume, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeFragmentPreviewOnlineResumeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds only one lookup, so whenever the throw is reached, id names the
    // scroll view.
    missingId: {
      id = R.id.scroll_view;
      PreviewResumeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // The root is cast after the child is found. A root of any other type throws
      // ClassCastException here.
      return new ResumeFragmentPreviewOnlineResumeBinding((LinearLayout) rootView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
