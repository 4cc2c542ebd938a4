/*
 * Binds the qa_fragment_topic_pending_answer layout, rooted at an AppRefreshLayout, to fields for
 * two required children. inflate creates the tree and calls bind, which finds rcv and then sfl by
 * id and constructs the binding only when both exist; otherwise it throws a NullPointerException
 * naming the missing id.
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

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class QaFragmentTopicPendingAnswerBinding implements ViewBinding {
  @NonNull
  public final AppRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  /**
   * Stores views resolved by bind without checks; callers bypassing bind must pass matching
   * children.
   */
  public QaFragmentTopicPendingAnswerBinding(@NonNull AppRefreshLayout rootView,
      @NonNull RecyclerView rcv, @NonNull StateFrameLayout sfl) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.sfl = sfl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentTopicPendingAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentTopicPendingAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params; with attachToParent true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.qa_fragment_topic_pending_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentTopicPendingAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it on the failed one; rcv is checked first
    // and is reported if both are missing.
    missingId: {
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

      return new QaFragmentTopicPendingAnswerBinding((AppRefreshLayout) rootView, rcv, sfl);
    }
    // getResourceName gives the package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
