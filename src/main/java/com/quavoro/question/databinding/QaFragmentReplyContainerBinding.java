/*
 * Binds the qa_fragment_reply_container layout, rooted at a ConstraintLayout, to typed fields, one
 * of them a nested binding built from an included child. inflate builds the tree and hands it to
 * bind, which finds each required child by id, converts the comment view through
 * QaIncludeCommentTvInputLayoutBinding.bind, and passes all results to the constructor. The first
 * lookup returning null stops binding with a NullPointerException naming the id, so a returned
 * instance has every field set.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
   * Nested binding created from the view found under the comment id.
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
   * Parameters follow bind's lookup order, title before comment, rather than field order.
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

  @NonNull
  public static QaFragmentReplyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout attributes have no parent to build
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentReplyContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params; the check below attaches manually, and a true flag with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.qa_fragment_reply_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentReplyContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so a break leaves it naming the missing view; title is checked
    // before comment and is reported if both are absent.
    missingId: {
      id = R.id.title;
      ShapeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.comment;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining lookups.
      QaIncludeCommentTvInputLayoutBinding comment = QaIncludeCommentTvInputLayoutBinding.bind(commentView);

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.sfl;
      StateFrameLayout sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }

      return new QaFragmentReplyContainerBinding((ConstraintLayout) rootView, title, comment, imgBack, rcv, sfl);
    }
    // getResourceName yields the package:type/entry name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
