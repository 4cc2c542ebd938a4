/*
 * Keeps a root view and its two text views for direct access. getRoot returns the same root view
 * that was passed to the constructor.
 */
package com.quavoro.activity.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewExhibitionBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public ViewExhibitionBinding(View rootView, AppCompatTextView firstText,
      AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
