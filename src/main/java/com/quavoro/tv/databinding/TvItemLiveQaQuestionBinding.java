/*
 * Binds tv_item_live_qa_question: a ConstraintLayout root holding a plain view, a ShapeTextView
 * and two text views. inflate builds the tree, optionally attaches it, and hands the root to bind,
 * which looks up the four children in a fixed order. The first lookup that returns null stops the
 * search, and bind throws a NullPointerException with that ID's resource name; otherwise all five
 * views are kept in final fields.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class TvItemLiveQaQuestionBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final View lineView;

    public final ShapeTextView mineTag;

    public final TextView title;

    public final TextView subtitle;

    public TvItemLiveQaQuestionBinding(ConstraintLayout rootView, View view, ShapeTextView shapeTextView, TextView textView, TextView secondTextView) {
        this.rootView = rootView;
        this.lineView = view;
        this.mineTag = shapeTextView;
        this.title = textView;
        this.subtitle = secondTextView;
    }

  @NonNull
  public static TvItemLiveQaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemLiveQaQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_live_qa_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemLiveQaQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out of this block on null, so after the block
    // id names the missing view; for example, if text_view is absent, view and shape_text_view
    // were found and id equals R.id.text_view.
    missingId: {
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new TvItemLiveQaQuestionBinding((ConstraintLayout) rootView, view, shapeTextView, textView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
