/*
 * Binds a recommended-content item: a FrameLayout root wrapping one AppCompatTextView found by id.
 * bind throws a NullPointerException naming that id when the text is absent, and otherwise casts
 * the root and keeps both views. The inflate overloads create the tree and forward it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemRecommendContentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView contentText;

    /**
     * Root first, content text second, matching the call in bind.
     */
    public ResumeItemRecommendContentBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView) {
        this.container = frameLayout;
        this.contentText = appCompatTextView;
    }

  @NonNull
  public static ResumeItemRecommendContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemRecommendContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_recommend_content, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemRecommendContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_text;
      // Only the views below the root are searched, so the root itself never counts as the content
      // text.
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException here, after the text was found.
      return new ResumeItemRecommendContentBinding((FrameLayout) rootView, contentText);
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
