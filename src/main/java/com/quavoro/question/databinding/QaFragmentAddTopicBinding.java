/*
 * Binds the views of the qa_fragment_add_topic layout, whose root is a LinearLayout, to typed
 * final fields. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or call bind on a view tree they already hold. bind looks up each required
 * child by id in a fixed order and passes the results to the constructor, which only stores them,
 * so a returned instance has every field set. The first lookup that comes back null stops binding
 * and raises a NullPointerException naming that view's resource entry.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeEditText;

public final class QaFragmentAddTopicBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the given view to LinearLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addTopicTextView;

  @NonNull
  public final ShapeEditText et;

  @NonNull
  public final FlexboxLayout fl;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  @NonNull
  public final AppCompatTextView submitTextView;

  /**
   * Only stores what it is given and checks nothing, so code calling it directly instead of
   * through bind must pass the matching children of this layout itself.
   */
  public QaFragmentAddTopicBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addTopicTextView, @NonNull ShapeEditText et,
      @NonNull FlexboxLayout fl, @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rcv,
      @NonNull StateFrameLayout sfl, @NonNull AppCompatTextView submitTextView) {
    this.rootView = rootView;
    this.addTopicTextView = addTopicTextView;
    this.et = et;
    this.fl = fl;
    this.imgBack = imgBack;
    this.rcv = rcv;
    this.sfl = sfl;
    this.submitTextView = submitTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout attributes on the layout's root have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentAddTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the layout root itself; attaching then happens by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.qa_fragment_add_topic, parent, false);
    // With attachToParent true the parent must not be null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentAddTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so breaking out of this labeled block
    // leaves id naming the view that was not found; because lookups run in this order, when
    // add_topic_text_view and et are both missing, add_topic_text_view is the one reported.
    missingId: {
      id = R.id.add_topic_text_view;
      AppCompatTextView addTopicTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTopicTextView == null) {
        break missingId;
      }

      id = R.id.et;
      ShapeEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fl;
      FlexboxLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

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

      id = R.id.submit_text_view;
      AppCompatTextView submitTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitTextView == null) {
        break missingId;
      }

      return new QaFragmentAddTopicBinding((LinearLayout) rootView, addTopicTextView, et, fl, imgBack, rcv, sfl, submitTextView);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
