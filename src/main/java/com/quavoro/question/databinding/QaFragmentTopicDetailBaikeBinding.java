package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.topic.widget.TopicDetailDescView;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaFragmentTopicDetailBaikeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references.
   * Toggling gp3 through gp6 therefore shows or hides whole blocks.
   */
  @NonNull
  public final Group gp3;

  @NonNull
  public final Group gp4;

  @NonNull
  public final Group gp5;

  @NonNull
  public final Group gp6;

  @NonNull
  public final TopicDetailDescView itemView;

  @NonNull
  public final TopicDetailDescView itemView2;

  @NonNull
  public final View mock;

  @NonNull
  public final RecyclerView rcvTalk;

  @NonNull
  public final RecyclerView rcvTalk2;

  @NonNull
  public final ShapeTextView talkTextView;

  /**
   * gp3 to gp6 are four adjacent Group parameters, and rcvTalk and rcvTalk2 are two adjacent
   * RecyclerViews. Any swap among them compiles, so match by name. mock takes any View.
   */
  public QaFragmentTopicDetailBaikeBinding(@NonNull NestedScrollView rootView, @NonNull Group gp3,
      @NonNull Group gp4, @NonNull Group gp5, @NonNull Group gp6, @NonNull RecyclerView rcvTalk,
      @NonNull RecyclerView rcvTalk2, @NonNull TopicDetailDescView itemView,
      @NonNull ShapeTextView talkTextView, @NonNull TopicDetailDescView itemView2,
      @NonNull View mock) {
    this.rootView = rootView;
    this.gp3 = gp3;
    this.gp4 = gp4;
    this.gp5 = gp5;
    this.gp6 = gp6;
    this.rcvTalk = rcvTalk;
    this.rcvTalk2 = rcvTalk2;
    this.itemView = itemView;
    this.talkTextView = talkTextView;
    this.itemView2 = itemView2;
    this.mock = mock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
