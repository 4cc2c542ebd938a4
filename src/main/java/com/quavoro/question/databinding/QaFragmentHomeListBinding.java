/*
 * Binds the qa_fragment_home_list layout, rooted at an AppRefreshLayout, to typed fields for its
 * required children. inflate builds the tree and calls bind, which looks up rcv, refresh_layout
 * and sfl_rcv in that order and passes them with the cast root to the constructor. A missing child
 * stops binding with a NullPointerException naming its id.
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

public final class QaFragmentHomeListBinding implements ViewBinding {
  @NonNull
  public final AppRefreshLayout rootView;

  /**
   * Located by id beneath the root, not taken from the root itself, although both share the
   * AppRefreshLayout type.
   */
  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sflRcv;

  /**
   * rcv comes first in the parameters; rootView and refreshLayout have the same type, so an
   * argument swap compiles silently.
   */
  public QaFragmentHomeListBinding(@NonNull RecyclerView rcv,
      @NonNull AppRefreshLayout rootView, @NonNull AppRefreshLayout refreshLayout,
      @NonNull StateFrameLayout sflRcv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rcv = rcv;
    this.sflRcv = sflRcv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params; with attachToParent true the parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qa_fragment_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentHomeListBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search so a break leaves it naming the missing view; the first
    // missing one in this order is reported.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sfl_rcv;
      StateFrameLayout sflRcv = ViewBindings.findChildViewById(rootView, id);
      if (sflRcv == null) {
        break missingId;
      }

      return new QaFragmentHomeListBinding(rcv, (AppRefreshLayout) rootView, refreshLayout, sflRcv);
    }
    // Converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
