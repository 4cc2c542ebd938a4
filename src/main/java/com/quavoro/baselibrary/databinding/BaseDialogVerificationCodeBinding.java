package com.quavoro.baselibrary.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is a WebView, so getRoot hands back a WebView typed as View.
 */
public final class BaseDialogVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView primaryWebView;

  public BaseDialogVerificationCodeBinding(@NonNull WebView rootView,
      @NonNull WebView primaryWebView) {
    this.rootView = rootView;
    this.primaryWebView = primaryWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
