package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View references for the live group dismissed dialog. getRoot hands back the LinearLayout passed
 * in as rootView.
 */
public final class TvDialogLiveGroupDismissedBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final TextView textView;

  public TvDialogLiveGroupDismissedBinding(LinearLayout rootView, TextView textView) {
    this.rootLayout = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
