/*
 * Holds typed references to the views of the qa_item_intern_question layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree from the layout and hands its root
 * to bind. bind looks up all ten required children by id and constructs the binding only when
 * every one is found. The first id that cannot be found ends the lookup and is reported in a
 * NullPointerException, so bind never returns a binding with a null view field.
 */
package com.quavoro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.question.R;

import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemInternQuestionBinding implements ViewBinding {

    /**
     * Root of the inflated item and the value getRoot returns. bind gets it by casting the view it
     * was given, so that view must be a ShapeConstraintLayout.
     */
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Toggling this
     * field, or secondGroup, shows or hides several views of the item together.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeTextView tagText;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final UserTagTextView userTag;

    @NonNull
    public final View divider;

    public QaItemInternQuestionBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull Group firstGroup,
            @NonNull Group secondGroup,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView tagText,
            @NonNull ShapeTextView actionText,
            @NonNull UserTagTextView userTag,
            @NonNull View divider) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.avatarImage = avatarImage;
        this.tagText = tagText;
        this.actionText = actionText;
        this.userTag = userTag;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemInternQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, still supplies layout params for
    // the root, and the inflater returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.qa_item_intern_question, parent, false);
    // attachToParent true requires a non-null parent. The view is added before bind runs, so if
    // bind throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemInternQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Each lookup stores its id before searching, and a
    // null result breaks out, so after the block id holds the first missing view's id. Reaching
    // the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tag_text;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.user_tag;
      UserTagTextView userTag = ViewBindings.findChildViewById(rootView, id);
      if (userTag == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new QaItemInternQuestionBinding((ShapeConstraintLayout) rootView, firstText, secondText, thirdText, firstGroup, secondGroup, avatarImage, tagText, actionText, userTag, divider);
    }
    // Reached only through a break. getResourceName turns the int id into a name ending in id/
    // plus the view name, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
