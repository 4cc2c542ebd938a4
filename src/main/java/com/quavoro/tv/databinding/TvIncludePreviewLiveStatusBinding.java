package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class TvIncludePreviewLiveStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * statusText, timeText and titleText are all AppCompatTextView, so the compiler cannot catch
   * them passed out of order. Keep this parameter order at every call site.
   */
  public TvIncludePreviewLiveStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView titleText, @NonNull RoundImageView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
