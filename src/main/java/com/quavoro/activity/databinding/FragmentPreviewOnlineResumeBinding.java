/*
 * Binds the fragment_preview_online_resume layout: a LinearLayout root with one required
 * PreviewResumeScrollView child, which bind finds by id after inflate creates the hierarchy.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.activity.resume.preview.view.PreviewResumeScrollView;

public final class FragmentPreviewOnlineResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewResumeScrollView contentView;

  private FragmentPreviewOnlineResumeBinding(@NonNull LinearLayout rootView,
      @NonNull PreviewResumeScrollView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewOnlineResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewOnlineResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate addView that runs just
    // when attachToParent is true and so requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_online_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewOnlineResumeBinding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required child the labelled block has one exit: a null content_view leaves id
    // set to R.id.content_view and falls through to the exception.
    missingId: {
      id = R.id.content_view;
      PreviewResumeScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPreviewOnlineResumeBinding((LinearLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
