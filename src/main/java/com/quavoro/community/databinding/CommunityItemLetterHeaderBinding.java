package com.quavoro.community.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the letter page header, holding the title bar, a Group, an icon and a title.
 */
public final class CommunityItemLetterHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * A ConstraintLayout Group applies visibility to every view it references; the suppression
   * covers this field going unread.
   */
  @NonNull
  @SuppressWarnings("UnusedVariable")
  public final Group contentGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  public CommunityItemLetterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull Group contentGroup, @NonNull ImageView iconImage,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentGroup = contentGroup;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
