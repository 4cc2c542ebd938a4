/*
 * Holds the views of the qa_item_question layout: a ConstraintLayout root, an avatar, a
 * UserTagTextView and five AppCompatTextView children. inflate creates the layout and hands its
 * root to bind, which looks up each child by id. bind builds the binding only when all seven are
 * found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class QaItemQuestionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final UserTagTextView userTag;

    @NonNull
    public final AppCompatTextView contentText;

    public QaItemQuestionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundImageView avatarImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView countText,
            @NonNull UserTagTextView userTag,
            @NonNull AppCompatTextView contentText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.countText = countText;
        this.userTag = userTag;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so the value returned is always the item root; attaching is
    // handled by the next step.
    View root = inflater.inflate(R.layout.qa_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order avatar_image, title_text, date_text, name_text, count_text,
    // user_tag, content_text. The first null breaks out with id set to that view's id.
    missingId: {
      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.user_tag;
      // userTag is a UserTagTextView. If user_tag belongs to a view of another class, this
      // assignment throws ClassCastException.
      UserTagTextView userTag = ViewBindings.findChildViewById(rootView, id);
      if (userTag == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. Arguments follow the constructor's order,
      // which matches the field order.
      return new QaItemQuestionBinding((ConstraintLayout) rootView, avatarImage, titleText, dateText, nameText, countText, userTag, contentText);
    }
    // The resource name from getResourceName, for example ending in id/count_text, makes the
    // message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
