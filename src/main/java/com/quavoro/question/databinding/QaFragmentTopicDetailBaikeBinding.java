/*
 * Binds the qa_fragment_topic_detail_baike layout, rooted at a NestedScrollView, to typed fields
 * for its ten required children. inflate builds the view tree and calls bind, which looks each
 * child up by id in a fixed order and constructs the binding only when every lookup succeeds. The
 * first missing child ends binding with a NullPointerException naming that id, so no field of a
 * returned instance is null.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.topic.widget.TopicDetailDescView;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaFragmentTopicDetailBaikeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * gp3 through gp6 are ConstraintLayout Group views, each bound by its own id.
   */
  @NonNull
  public final Group gp3;

  @NonNull
  public final Group gp4;

  @NonNull
  public final Group gp5;

  @NonNull
  public final Group gp6;

  @NonNull
  public final TopicDetailDescView itemView;

  @NonNull
  public final TopicDetailDescView itemView2;

  /**
   * Bound as a plain View, so only the View type is required for it.
   */
  @NonNull
  public final View mock;

  @NonNull
  public final RecyclerView rcvTalk;

  @NonNull
  public final RecyclerView rcvTalk2;

  @NonNull
  public final ShapeTextView talkTextView;

  /**
   * Parameters follow bind's lookup order, which differs from the field order; the four Group
   * parameters, the two RecyclerView parameters and the two TopicDetailDescView parameters each
   * share a type, so reordering any of them compiles but binds the wrong views.
   */
  public QaFragmentTopicDetailBaikeBinding(@NonNull NestedScrollView rootView, @NonNull Group gp3,
      @NonNull Group gp4, @NonNull Group gp5, @NonNull Group gp6, @NonNull RecyclerView rcvTalk,
      @NonNull RecyclerView rcvTalk2, @NonNull TopicDetailDescView itemView,
      @NonNull ShapeTextView talkTextView, @NonNull TopicDetailDescView itemView2,
      @NonNull View mock) {
    this.rootView = rootView;
    this.gp3 = gp3;
    this.gp4 = gp4;
    this.gp5 = gp5;
    this.gp6 = gp6;
    this.rcvTalk = rcvTalk;
    this.rcvTalk2 = rcvTalk2;
    this.itemView = itemView;
    this.talkTextView = talkTextView;
    this.itemView2 = itemView2;
    this.mock = mock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentTopicDetailBaikeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes get no parent-built params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentTopicDetailBaikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.qa_fragment_topic_detail_baike, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentTopicDetailBaikeBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup so a break leaves it on the view that was not found; gp3 is
    // checked first and wins if several are missing.
    missingId: {
      id = R.id.gp3;
      Group gp3 = ViewBindings.findChildViewById(rootView, id);
      if (gp3 == null) {
        break missingId;
      }

      id = R.id.gp4;
      Group gp4 = ViewBindings.findChildViewById(rootView, id);
      if (gp4 == null) {
        break missingId;
      }

      id = R.id.gp5;
      Group gp5 = ViewBindings.findChildViewById(rootView, id);
      if (gp5 == null) {
        break missingId;
      }

      id = R.id.gp6;
      Group gp6 = ViewBindings.findChildViewById(rootView, id);
      if (gp6 == null) {
        break missingId;
      }

      id = R.id.rcv_talk;
      RecyclerView rcvTalk = ViewBindings.findChildViewById(rootView, id);
      if (rcvTalk == null) {
        break missingId;
      }

      id = R.id.rcv_talk2;
      RecyclerView rcvTalk2 = ViewBindings.findChildViewById(rootView, id);
      if (rcvTalk2 == null) {
        break missingId;
      }

      id = R.id.item_view;
      TopicDetailDescView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.talk_text_view;
      ShapeTextView talkTextView = ViewBindings.findChildViewById(rootView, id);
      if (talkTextView == null) {
        break missingId;
      }

      id = R.id.item_view2;
      TopicDetailDescView itemView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemView2 == null) {
        break missingId;
      }

      id = R.id.mock;
      View mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new QaFragmentTopicDetailBaikeBinding((NestedScrollView) rootView, gp3, gp4, gp5, gp6, rcvTalk, rcvTalk2, itemView, talkTextView, itemView2, mock);
    }
    // getResourceName turns the failed id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
