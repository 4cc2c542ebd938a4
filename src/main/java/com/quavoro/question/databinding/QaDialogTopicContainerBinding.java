/*
 * Keeps a ShapeRelativeLayout root together with an AppCompatImageView and a RecyclerView, each
 * stored as given by the constructor with no lookups or null checks; getRoot returns the root as a
 * plain View.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeRelativeLayout;

public final class QaDialogTopicContainerBinding implements ViewBinding {
  public final ShapeRelativeLayout rootView;

  public final AppCompatImageView closeButton;

  public final RecyclerView topicList;

  public QaDialogTopicContainerBinding(ShapeRelativeLayout rootView,
      AppCompatImageView closeButton, RecyclerView topicList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topicList = topicList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
