/*
 * Binds the qa_activity_answer_detail layout, whose root must be a FlingLeftConstraintLayout, to a
 * title bar, a ShapeView cover, a Space and a ViewPager2. bind checks the four children in the
 * order title_bar, cover_view, spacer, pager and stops at the first absent one with a
 * NullPointerException carrying its resource name. inflate always goes through bind.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.answerdetail.widget.FlingLeftConstraintLayout;
import com.quavoro.shape.widget.ShapeView;

public final class QaActivityAnswerDetailBinding implements ViewBinding {
  @NonNull
  public final FlingLeftConstraintLayout rootView;

  @NonNull
  public final ShapeView coverView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order.
   */
  public QaActivityAnswerDetailBinding(@NonNull FlingLeftConstraintLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull ShapeView coverView,
      @NonNull Space spacer, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.coverView = coverView;
    this.spacer = spacer;
    this.pager = pager;
  }

  /**
   * Gives the root with its FlingLeftConstraintLayout type; getRoot returns the same instance as a
   * plain View.
   */
  @NonNull
  public FlingLeftConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the view afterwards means bind always gets the inflated root,
    // never the parent.
    View root = inflater.inflate(R.layout.qa_activity_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaActivityAnswerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ShapeView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new QaActivityAnswerDetailBinding((FlingLeftConstraintLayout) rootView, titleBar, coverView, spacer, pager);
    }
    // If the id itself cannot be resolved, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
