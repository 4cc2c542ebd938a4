package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the single choice vote dialog, rooted at a LinearLayout.
 */
public final class TvDialogVoteSingleChoiceBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final AppCompatTextView titleText;

  public final TextView countText;

  /**
   * closeImage comes second, before titleText. Unlike the multiple choice binding, there is no
   * submit view or content frame.
   */
  public TvDialogVoteSingleChoiceBinding(LinearLayout rootView, AppCompatImageView closeImage,
      AppCompatTextView titleText, RecyclerView choiceList, TextView countText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
