/*
 * Binds the qa_fragment_comment_detail layout, whose root is a StateFrameLayout, to fields for two
 * required children. inflate creates the view tree and calls bind, which finds rcv_detail and then
 * sfl_detail by id and constructs the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class QaFragmentCommentDetailBinding implements ViewBinding {
  @NonNull
  public final StateFrameLayout rootView;

  /**
   * Root and sflDetail share the StateFrameLayout type but are different views: the root is the
   * cast input of bind, sflDetail is found by id beneath it.
   */
  @NonNull
  public final RecyclerView rcvDetail;

  @NonNull
  public final StateFrameLayout sflDetail;

  public QaFragmentCommentDetailBinding(@NonNull StateFrameLayout rootView,
      @NonNull RecyclerView rcvDetail, @NonNull StateFrameLayout sflDetail) {
    this.rootView = rootView;
    this.rcvDetail = rcvDetail;
    this.sflDetail = sflDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the following check attaches
    // by hand, and a true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.qa_fragment_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups store their id first so a break leaves id on the failed one; rcv_detail is checked
    // before sfl_detail and is reported if both are missing.
    missingId: {
      id = R.id.rcv_detail;
      RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetail == null) {
        break missingId;
      }

      id = R.id.sfl_detail;
      StateFrameLayout sflDetail = ViewBindings.findChildViewById(rootView, id);
      if (sflDetail == null) {
        break missingId;
      }

      return new QaFragmentCommentDetailBinding((StateFrameLayout) rootView, rcvDetail, sflDetail);
    }
    // getResourceName gives the package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
