/*
 * Provides typed fields for the eleven children of the qa_item_reply_first layout, among them left
 * and right icons, a ReviewContentView, an AnswererTextView, a QuizzerTextView and a
 * ConstraintLayout Group. inflate creates the view tree and passes its root to bind. bind finds
 * each child by id in a fixed order and builds the binding around the ConstraintLayout root only
 * when all are found. The first child that cannot be found ends binding with a
 * NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.AnswererTextView;
import com.quavoro.question.ui.widget.QuizzerTextView;
import com.quavoro.question.ui.widget.ReviewContentView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class QaItemReplyFirstBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ReviewContentView replyContentView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dateText;

    /**
     * group is a ConstraintLayout Group, so its visibility is applied to each view it references.
     * Changing it shows or hides those views together rather than one by one.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeTextView actionTag;

    @NonNull
    public final ShapeView dividerView;

    /**
     * answererText and quizzerText use the custom AnswererTextView and QuizzerTextView types and
     * are bound from the answerer_text and quizzer_text ids.
     */
    @NonNull
    public final AnswererTextView answererText;

    @NonNull
    public final QuizzerTextView quizzerText;

    public QaItemReplyFirstBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull ReviewContentView replyContentView,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView dateText,
            @NonNull Group group,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView actionTag,
            @NonNull ShapeView dividerView,
            @NonNull AnswererTextView answererText,
            @NonNull QuizzerTextView quizzerText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.replyContentView = replyContentView;
        this.nameText = nameText;
        this.dateText = dateText;
        this.group = group;
        this.avatarImage = avatarImage;
        this.actionTag = actionTag;
        this.dividerView = dividerView;
        this.answererText = answererText;
        this.quizzerText = quizzerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemReplyFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemReplyFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the item root; parent, when given,
    // supplies layout params.
    View root = inflater.inflate(R.layout.qa_item_reply_first, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemReplyFirstBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow, from left_icon to quizzer_text. Each stores its id before searching,
    // so a break leaves id at the first missing view's id.
    missingId: {
      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.reply_content_view;
      // replyContentView is typed ReviewContentView and read from reply_content_view. A view of
      // another class under that id throws ClassCastException here.
      ReviewContentView replyContentView = ViewBindings.findChildViewById(rootView, id);
      if (replyContentView == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.group;
      // The Group is found by id like any other child and must be present, even though a Group
      // draws nothing of its own.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.action_tag;
      ShapeTextView actionTag = ViewBindings.findChildViewById(rootView, id);
      if (actionTag == null) {
        break missingId;
      }

      id = R.id.divider_view;
      ShapeView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.answerer_text;
      AnswererTextView answererText = ViewBindings.findChildViewById(rootView, id);
      if (answererText == null) {
        break missingId;
      }

      id = R.id.quizzer_text;
      QuizzerTextView quizzerText = ViewBindings.findChildViewById(rootView, id);
      if (quizzerText == null) {
        break missingId;
      }

      // Constructed only after all eleven lookups succeed; the root cast to ConstraintLayout is
      // checked here.
      return new QaItemReplyFirstBinding((ConstraintLayout) rootView, leftIcon, rightIcon, replyContentView, nameText, dateText, group, avatarImage, actionTag, dividerView, answererText, quizzerText);
    }
    // The message carries the resource name from getResourceName, for example ending in id/group
    // if the Group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
