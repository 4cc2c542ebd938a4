/*
 * Wraps an already inflated loading-state view with a LinearLayout root, keeping only its loading
 * text while still requiring a loading indicator to be present. bind throws a NullPointerException
 * naming whichever of the two it finds missing first.
 */
package com.quavoro.baselibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.LoadingView;

public final class BaseStateLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  public BaseStateLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @NonNull
  public static BaseStateLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text is checked first, so if both children are absent only the text's ID is reported.
      id = 2131362925;
      TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Required loading indicator, checked but not kept in the binding
      id = 2131363745;
      if ((LoadingView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new BaseStateLoadingBinding((LinearLayout) rootView, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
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
