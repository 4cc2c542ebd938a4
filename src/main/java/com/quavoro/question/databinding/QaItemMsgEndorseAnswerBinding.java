/*
 * Exposes the eight children of the qa_item_msg_endorse_answer layout as typed public fields: an
 * avatar image, three ShapeTextView tags, three text views and a divider. Creation goes through
 * inflate, which turns the layout into views, then through bind. bind finds each child by id in a
 * fixed order and builds the binding around the ConstraintLayout root. A child that cannot be
 * found aborts binding with a NullPointerException carrying its resource name.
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

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class QaItemMsgEndorseAnswerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatarImage;

    /**
     * nameTag is a ShapeTextView, separate from nameText, an AppCompatTextView. They are bound
     * from the name_tag and name_text ids respectively.
     */
    @NonNull
    public final ShapeTextView nameTag;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final ShapeTextView firstTag;

    @NonNull
    public final ShapeTextView secondTag;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final ShapeView dividerView;

    public QaItemMsgEndorseAnswerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView nameTag,
            @NonNull AppCompatTextView nameText,
            @NonNull ShapeTextView firstTag,
            @NonNull ShapeTextView secondTag,
            @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView contentText,
            @NonNull ShapeView dividerView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameTag = nameTag;
        this.nameText = nameText;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.timeText = timeText;
        this.contentText = contentText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemMsgEndorseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes have no
    // parent to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemMsgEndorseAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so the inflater returns the item root. Passing parent still
    // gives the root layout params that match that parent.
    View root = inflater.inflate(R.layout.qa_item_msg_endorse_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemMsgEndorseAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start at avatar_image and end at divider_view. Since each overwrites id, only the
    // first absent view in that order is reported.
    missingId: {
      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_tag;
      ShapeTextView nameTag = ViewBindings.findChildViewById(rootView, id);
      if (nameTag == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.first_tag;
      ShapeTextView firstTag = ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = R.id.second_tag;
      ShapeTextView secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      ShapeView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list: the root first, then the children in
      // field order.
      return new QaItemMsgEndorseAnswerBinding((ConstraintLayout) rootView, avatarImage, nameTag, nameText, firstTag, secondTag, timeText, contentText, dividerView);
    }
    // getResourceName maps the id back to its name for the message. The label and the local
    // variable are both called missingId without clashing, because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
