/*
 * Binds the qa_fragment_attention_list layout, rooted at a LinearLayoutCompat, to typed fields for
 * its required children. Both inflate overloads inflate the layout and delegate to bind, which
 * finds each child by id in a fixed order and constructs the binding only when all are present. A
 * missing child stops binding with a NullPointerException naming its resource entry.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaFragmentAttentionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView findMoreTextView;

  @NonNull
  public final ShapeTextView moreTextView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  @NonNull
  public final AppRefreshLayout srl;

  /**
   * Parameter order matches bind's lookups; findMoreTextView and moreTextView share a type, so
   * swapping them compiles but binds the wrong views.
   */
  public QaFragmentAttentionListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView findMoreTextView, @NonNull ShapeTextView moreTextView,
      @NonNull RecyclerView rcv, @NonNull StateFrameLayout sfl, @NonNull AppRefreshLayout srl) {
    this.rootView = rootView;
    this.findMoreTextView = findMoreTextView;
    this.moreTextView = moreTextView;
    this.rcv = rcv;
    this.sfl = sfl;
    this.srl = srl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the layout root gets no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentAttentionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.qa_fragment_attention_list, parent, false);
    // If attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentAttentionListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of this label leaves id pointing at the
    // missing view; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.find_more_text_view;
      ShapeTextView findMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (findMoreTextView == null) {
        break missingId;
      }

      id = R.id.more_text_view;
      ShapeTextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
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

      id = R.id.srl;
      AppRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new QaFragmentAttentionListBinding((LinearLayoutCompat) rootView, findMoreTextView, moreTextView, rcv, sfl, srl);
    }
    // getResourceName gives the package:type/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
