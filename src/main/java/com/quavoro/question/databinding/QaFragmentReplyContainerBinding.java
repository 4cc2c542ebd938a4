package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaFragmentReplyContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same nested binding type as QaFragmentCommentContainerBinding.comment. Its views are reached
   * through it.
   */
  @NonNull
  public final QaIncludeCommentTvInputLayoutBinding comment;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  @NonNull
  public final ShapeTextView title;

  /**
   * title comes second, before comment, unlike the field order. The two same-typed views are few,
   * but rcv and sfl must still stay in these slots.
   */
  public QaFragmentReplyContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView title, @NonNull QaIncludeCommentTvInputLayoutBinding comment,
      @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rcv,
      @NonNull StateFrameLayout sfl) {
    this.rootView = rootView;
    this.title = title;
    this.comment = comment;
    this.imgBack = imgBack;
    this.rcv = rcv;
    this.sfl = sfl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
