/*
 * Binds the qa_fragment_topic_talk layout, rooted at a StateFrameLayout, to fields for four
 * required children. The inflate overloads inflate the layout and call bind, which looks up
 * refresh_layout, img, rcv_talk and sfl2 in that order and constructs the binding only when all
 * exist. A missing child ends binding with a NullPointerException naming that id.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class QaFragmentTopicTalkBinding implements ViewBinding {
  @NonNull
  public final StateFrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rcvTalk;

  /**
   * Shares the StateFrameLayout type with rootView but is a separate view found by id beneath it.
   */
  @NonNull
  public final StateFrameLayout sfl2;

  /**
   * Parameters follow bind's lookup order, refreshLayout before img, rather than field order.
   */
  public QaFragmentTopicTalkBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppRefreshLayout refreshLayout, @NonNull ImageView img,
      @NonNull RecyclerView rcvTalk, @NonNull StateFrameLayout sfl2) {
    this.rootView = rootView;
    this.img = img;
    this.refreshLayout = refreshLayout;
    this.rcvTalk = rcvTalk;
    this.sfl2 = sfl2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentTopicTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentTopicTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and a true flag with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.qa_fragment_topic_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentTopicTalkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first so a break leaves id naming the missing view; the earliest
    // missing one in this order is reported.
    missingId: {
      id = R.id.refresh_layout;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rcv_talk;
      RecyclerView rcvTalk = ViewBindings.findChildViewById(rootView, id);
      if (rcvTalk == null) {
        break missingId;
      }

      id = R.id.sfl2;
      StateFrameLayout sfl2 = ViewBindings.findChildViewById(rootView, id);
      if (sfl2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a StateFrameLayout.
      return new QaFragmentTopicTalkBinding((StateFrameLayout) rootView, refreshLayout, img, rcvTalk, sfl2);
    }
    // getResourceName turns the failed id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
