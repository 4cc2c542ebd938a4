/*
 * Binds the qa_fragment_question_detail layout, rooted at a ConstraintLayout, to fields for its
 * required children. The inflate overloads inflate the layout and call bind, which finds
 * refresh_layout, rcv and sfl by id in that order and constructs the binding only when all three
 * exist. A missing child ends binding with a NullPointerException naming that id.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class QaFragmentQuestionDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its input to ConstraintLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  /**
   * Stores the three children without checks; bind is the path that guarantees each one was found.
   */
  public QaFragmentQuestionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppRefreshLayout refreshLayout, @NonNull RecyclerView rcv,
      @NonNull StateFrameLayout sfl) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rcv = rcv;
    this.sfl = sfl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand below, and a true flag with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.qa_fragment_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so a break leaves it on the failed one; refresh_layout is
    // checked first and is reported if several are missing.
    missingId: {
      id = R.id.refresh_layout;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      return new QaFragmentQuestionDetailBinding((ConstraintLayout) rootView, refreshLayout, rcv, sfl);
    }
    // Turns the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
