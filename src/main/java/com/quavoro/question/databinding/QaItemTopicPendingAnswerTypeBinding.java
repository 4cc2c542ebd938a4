/*
 * Binds qa_item_topic_pending_answer_type, a FrameLayout holding a left tag, a title and a right
 * tag. inflate builds the tree, adds it to a parent when asked, and hands the root to bind. bind
 * finds the three children in that order and throws NullPointerException naming the first one that
 * is absent.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemTopicPendingAnswerTypeBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView leftTag;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShapeTextView rightTag;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments follow bind's order: root, left tag, title, right tag. Both tags share a type, so
     * swapping them compiles but swaps the fields.
     */
    public QaItemTopicPendingAnswerTypeBinding(@NonNull FrameLayout frameLayout, @NonNull ShapeTextView shapeTextView, @NonNull TextView textView, @NonNull ShapeTextView shapeTextView2) {
        this.rootLayout = frameLayout;
        this.leftTag = shapeTextView;
        this.titleText = textView;
        this.rightTag = shapeTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static QaItemTopicPendingAnswerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; with false the
   * binding comes back unattached.
   */
  @NonNull
  public static QaItemTopicPendingAnswerTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_item_topic_pending_answer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemTopicPendingAnswerTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break reports the missing view. For example, with
    // left_tag and title_text present but right_tag missing, the message names right_tag.
    missingId: {
      id = R.id.left_tag;
      ShapeTextView leftTag = ViewBindings.findChildViewById(rootView, id);
      if (leftTag == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_tag;
      ShapeTextView rightTag = ViewBindings.findChildViewById(rootView, id);
      if (rightTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new QaItemTopicPendingAnswerTypeBinding((FrameLayout) rootView, leftTag, titleText, rightTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
