package com.quavoro.question.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeView;
import com.quavoro.tagview.SingleLineTagView;

public final class QaFragmentTopicDetailCompanyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RoundImageView avatarImage;

  /**
   * Visibility set on this Group applies to every view it references.
   */
  @NonNull
  public final Group gp7;

  @NonNull
  public final View mock;

  @NonNull
  public final RecyclerView rcvAiBrush;

  @NonNull
  public final SingleLineTagView stv;

  @NonNull
  public final ShapeView templateView;

  @NonNull
  public final TextView topicAiItemPositionTextView;

  @NonNull
  public final TextView topicAiItemTitleTextView;

  @NonNull
  public final AppCompatTextView topicListTitleTextView;

  @NonNull
  public final TextView txvPopular;

  /**
   * Parameter order differs from field order. AppCompatTextView extends TextView, so
   * topicListTitleTextView would also compile in any of the three TextView slots.
   * topicAiItemPositionTextView, topicAiItemTitleTextView and txvPopular share one type, so they
   * can be swapped silently.
   */
  public QaFragmentTopicDetailCompanyBinding(@NonNull NestedScrollView rootView,
      @NonNull Group gp7, @NonNull RoundImageView avatarImage, @NonNull RecyclerView rcvAiBrush,
      @NonNull SingleLineTagView stv, @NonNull TextView topicAiItemPositionTextView,
      @NonNull AppCompatTextView topicListTitleTextView,
      @NonNull TextView topicAiItemTitleTextView, @NonNull TextView txvPopular,
      @NonNull View mock, @NonNull ShapeView templateView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.gp7 = gp7;
    this.mock = mock;
    this.rcvAiBrush = rcvAiBrush;
    this.stv = stv;
    this.templateView = templateView;
    this.topicAiItemPositionTextView = topicAiItemPositionTextView;
    this.topicAiItemTitleTextView = topicAiItemTitleTextView;
    this.topicListTitleTextView = topicListTitleTextView;
    this.txvPopular = txvPopular;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
