/*
 * Binds the activity_preview_resume layout, whose root is a LinearLayout, to typed fields for its
 * download button, scroll view, state layout and title bar. inflate creates the tree and hands its
 * root to bind. bind checks the four IDs in order and throws, naming the first one absent.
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
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.widget.shapeView.ShapeTextView;

public final class ActivityPreviewResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnDownload;

  @NonNull
  public final PreviewResumeScrollView scrollViewContent;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityPreviewResumeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnDownload, @NonNull PreviewResumeScrollView scrollViewContent,
      @NonNull StateFrameLayout stateLayout, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.scrollViewContent = scrollViewContent;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so there is nothing to build LayoutParams from the root's layout_
    // attributes during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root itself, which bind
    // needs; attaching happens afterwards if requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_preview_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    // id keeps the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.btn_download;
      ShapeTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      PreviewResumeScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // title_bar is checked last, so if it and btn_download are both absent, only btn_download is
      // reported.
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type fails here
      // with ClassCastException.
      return new ActivityPreviewResumeBinding((LinearLayout) rootView, btnDownload,
          scrollViewContent, stateLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
