/*
 * Binds a layout whose root is itself a WebView, exposing it both as rootView and as
 * primaryWebView. inflate builds the tree and optionally attaches it, and bind wraps it without
 * any child lookups.
 */
package com.quavoro.baselibrary.databinding;

import com.quavoro.baselibrary.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static BaseDialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_dialog_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogVerificationCodeBinding bind(@NonNull View rootView) {
    // Both fields refer to the same object. Because no child is searched, bind never throws the
    // missing-view error; it throws only ClassCastException when the root is not a WebView.
    WebView primaryWebView = (WebView) rootView;
    return new BaseDialogVerificationCodeBinding((WebView) rootView, primaryWebView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
