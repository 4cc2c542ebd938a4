/*
 * Holds typed references to the views of a screen layout with a title bar, a progress bar, a
 * content view and a frame for web content, all under a LinearLayout root. inflate builds the
 * layout without a parent and looks up each required child in turn. It either returns a fully
 * populated binding or throws, naming the first child it could not find. getRoot and getRootLayout
 * both return the same root, the second with its concrete type.
 */
package com.quavoro.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class BaseActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final FrameLayout webContainer;

  public BaseActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull View contentView,
      @NonNull ProgressBar progressBar, @NonNull CustomTitleBar titleBar,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webContainer = webContainer;
  }

  @NonNull
  public static BaseActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToParent false, the tree stands alone, so layout attributes on
    // its top element are not applied until a caller adds it to a parent.
    View rootView = inflater.inflate(2131558489, null, false);
    int id;
    // Each step stores its ID in id before searching, so when one breaks out of this block, id
    // still names the view that was missing and the code after the block reports it.
    missingId: {
      id = 2131362770;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131363745;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131364498;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131365208;
      FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BaseActivityWebviewBinding((LinearLayout) rootView, contentView, progressBar,
          titleBar, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
