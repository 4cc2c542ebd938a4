/*
 * Binds the qa_item_question_content layout, exposing its ConstraintLayout root and seven
 * children: four text views, a UserTagTextView, an avatar and a ShapeTextView action tag. inflate
 * builds the tree and calls bind. bind resolves the children by id in its own order and passes
 * them, with the root, to a constructor whose parameter list places the root fifth. Any child not
 * found aborts with a NullPointerException naming it.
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

public final class QaItemQuestionContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeTextView actionTag;

    @NonNull
    public final UserTagTextView userTag;

    /**
     * Parameter order is titleText, subtitleText, nameText, dateText, rootView, userTag,
     * avatarImage, actionTag, unlike the field order. Positional calls must follow this list.
     */
    public QaItemQuestionContentBinding(
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView dateText,
            @NonNull ConstraintLayout rootView,
            @NonNull UserTagTextView userTag,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView actionTag) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
        this.actionTag = actionTag;
        this.userTag = userTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemQuestionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.qa_item_question_content, parent, false);
    // attachToParent true needs a non-null parent. The root is added before bind, so a bind
    // failure leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemQuestionContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order title_text, subtitle_text, name_text, date_text, user_tag, avatar_image,
    // action_tag decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      id = R.id.action_tag;
      // An action_tag view that is not a ShapeTextView throws ClassCastException on this
      // assignment.
      ShapeTextView actionTag = ViewBindings.findChildViewById(rootView, id);
      if (actionTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and passed fifth, after all seven children are found.
      return new QaItemQuestionContentBinding(titleText, subtitleText, nameText, dateText, (ConstraintLayout) rootView, userTag, avatarImage, actionTag);
    }
    // getResourceName makes the message name the view, for example ending in id/action_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
