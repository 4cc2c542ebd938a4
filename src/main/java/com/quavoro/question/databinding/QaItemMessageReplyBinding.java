/*
 * Gives typed access to the thirteen children of the qa_item_message_reply layout, including two
 * ReviewContentView instances and three ShapeTextView action texts. The static inflate methods
 * create the view tree from the layout and pass its root to bind. bind searches for each child by
 * id and stops at the first one it cannot find; otherwise it wraps all of them, with the
 * ConstraintLayout root, in a new binding. Every field is final, and when built through bind none
 * is null, so callers can use them without checks.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.ReviewContentView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class QaItemMessageReplyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RoundImageView avatarImage;

    /**
     * contentLayout is found from the root like the other children. Because the two review views
     * are separate lookups from the root, bind succeeds wherever they sit in the tree.
     */
    @NonNull
    public final ShapeLinearLayout contentLayout;

    /**
     * firstReviewView and secondReviewView share the ReviewContentView type but come from distinct
     * ids, first_review_view and second_review_view, so each can be filled on its own.
     */
    @NonNull
    public final ReviewContentView firstReviewView;

    @NonNull
    public final ReviewContentView secondReviewView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ShapeTextView firstTagText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final ShapeTextView secondActionText;

    @NonNull
    public final ShapeTextView thirdActionText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final ShapeView dividerView;

    public QaItemMessageReplyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeLinearLayout contentLayout,
            @NonNull ReviewContentView firstReviewView,
            @NonNull ReviewContentView secondReviewView,
            @NonNull AppCompatTextView titleText,
            @NonNull ShapeTextView firstTagText,
            @NonNull AppCompatTextView timeText,
            @NonNull ShapeTextView actionText,
            @NonNull ShapeTextView secondActionText,
            @NonNull ShapeTextView thirdActionText,
            @NonNull AppCompatTextView countText,
            @NonNull ShapeView dividerView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.firstReviewView = firstReviewView;
        this.secondReviewView = secondReviewView;
        this.titleText = titleText;
        this.firstTagText = firstTagText;
        this.timeText = timeText;
        this.actionText = actionText;
        this.secondActionText = secondActionText;
        this.thirdActionText = thirdActionText;
        this.countText = countText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemMessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload. The result is detached and has no parent-derived layout params, so
    // attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemMessageReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params of the
    // parent's type for the root. The call still returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.qa_item_message_reply, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemMessageReplyBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen sequential lookups follow, from icon_image first to divider_view last. Each writes
    // its id to id before searching, so a break always leaves id pointing at the view that failed.
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_review_view;
      // The generic lookup result is cast by this assignment. A first_review_view that is not a
      // ReviewContentView throws ClassCastException rather than counting as missing.
      ReviewContentView firstReviewView = ViewBindings.findChildViewById(rootView, id);
      if (firstReviewView == null) {
        break missingId;
      }

      id = R.id.second_review_view;
      ReviewContentView secondReviewView = ViewBindings.findChildViewById(rootView, id);
      if (secondReviewView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_tag_text;
      ShapeTextView firstTagText = ViewBindings.findChildViewById(rootView, id);
      if (firstTagText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.second_action_text;
      ShapeTextView secondActionText = ViewBindings.findChildViewById(rootView, id);
      if (secondActionText == null) {
        break missingId;
      }

      id = R.id.third_action_text;
      ShapeTextView thirdActionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      ShapeView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root is then cast to
      // ConstraintLayout, so a root of another class throws ClassCastException here even though
      // every child was found.
      return new QaItemMessageReplyBinding((ConstraintLayout) rootView, iconImage, avatarImage, contentLayout, firstReviewView, secondReviewView, titleText, firstTagText, timeText, actionText, secondActionText, thirdActionText, countText, dividerView);
    }
    // getResourceName converts the int id back into its resource name. A layout missing, say,
    // time_text produces a message ending in id/time_text instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
