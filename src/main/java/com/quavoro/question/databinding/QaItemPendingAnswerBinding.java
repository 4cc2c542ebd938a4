/*
 * Holds typed references to the qa_item_pending_answer layout: a ConstraintLayout root with four
 * text views, a user tag, an avatar and a status tag. inflate builds the view tree and calls bind,
 * which resolves the seven children by id and passes them to the constructor. A missing child
 * stops binding with a NullPointerException naming it.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemPendingAnswerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView statusTag;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView replyText;

    @NonNull
    public final UserTagTextView userTag;

    /**
     * Parameters are ordered nameText, dateText, countText, replyText, rootView, userTag,
     * avatarImage, statusTag, which differs from the field order. Callers must pass arguments in
     * this parameter order, as bind does.
     */
    public QaItemPendingAnswerBinding(
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView countText,
            @NonNull AppCompatTextView replyText,
            @NonNull ConstraintLayout rootView,
            @NonNull UserTagTextView userTag,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView statusTag) {
        this.rootView = rootView;
        this.statusTag = statusTag;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.replyText = replyText;
        this.userTag = userTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemPendingAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemPendingAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated root; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.qa_item_pending_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemPendingAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's parameter order, from name_text first to status_tag last.
    // That order decides which absent id is reported when several are missing.
    missingId: {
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

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.reply_text;
      AppCompatTextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.user_tag;
      UserTagTextView userTag = ViewBindings.findChildViewById(rootView, id);
      if (userTag == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.status_tag;
      // A status_tag view that is not a ShapeTextView makes this assignment throw
      // ClassCastException before the null check.
      ShapeTextView statusTag = ViewBindings.findChildViewById(rootView, id);
      if (statusTag == null) {
        break missingId;
      }

      // The root is passed fifth, matching the constructor, and cast to ConstraintLayout only
      // after all seven lookups succeed.
      return new QaItemPendingAnswerBinding(nameText, dateText, countText, replyText, (ConstraintLayout) rootView, userTag, avatarImage, statusTag);
    }
    // The message uses the name from getResourceName, for example ending in id/reply_text when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
