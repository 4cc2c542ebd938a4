/*
 * Binds a layout that is one AppCompatTextView and exposes it as titleText and actionText. bind
 * casts the root and passes it for both fields. The inflate overloads create the view, add it to a
 * parent on request, and forward it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ResumeLayoutAttachmentBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * titleText takes the first argument and actionText the second. bind gives both the same view,
     * so text set through one replaces the text set through the other.
     */
    public ResumeLayoutAttachmentBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.titleText = appCompatTextView;
        this.actionText = appCompatTextView2;
    }

  @NonNull
  public static ResumeLayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeLayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_layout_attachment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeLayoutAttachmentBinding bind(@NonNull View rootView) {
    {
      // The layout is a single view: the binding names it twice.
      AppCompatTextView actionText = (AppCompatTextView) rootView;
      return new ResumeLayoutAttachmentBinding((AppCompatTextView) rootView, actionText);
    }
  }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns titleText, which, when built by bind, is the same view as actionText.
        return this.titleText;
    }
}
