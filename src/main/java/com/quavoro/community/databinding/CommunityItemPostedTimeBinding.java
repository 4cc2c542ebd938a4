package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a posted-time row: one AppCompatTextView inside a LinearLayout root.
 */
public final class CommunityItemPostedTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView timeText;

  public CommunityItemPostedTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
