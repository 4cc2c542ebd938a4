/*
 * Wraps the views of the qa_item_msg_endorse layout: a ConstraintLayout root and nine children,
 * among them date, title and subtitle text views alongside avatar, name and tag views. inflate
 * creates the view tree and passes its root to bind, which searches for the nine ids in turn. bind
 * returns a binding only when all nine are present. bind can also be called directly on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout with those children.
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

public final class QaItemMsgEndorseBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeTextView nameTag;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final ShapeTextView firstTag;

    @NonNull
    public final ShapeTextView secondTag;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ShapeView dividerView;

    public QaItemMsgEndorseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView nameTag,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView dateText,
            @NonNull ShapeTextView firstTag,
            @NonNull ShapeTextView secondTag,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ShapeView dividerView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameTag = nameTag;
        this.nameText = nameText;
        this.dateText = dateText;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemMsgEndorseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemMsgEndorseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_item_msg_endorse, parent, false);
    // Attaching here, rather than through the inflater, keeps the return value the item root. It
    // also means the root is already in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemMsgEndorseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first, and a null result jumps past the constructor to the throw.
    // For example, with avatar_image, name_tag and name_text found but date_text missing, id is
    // R.id.date_text when the exception is built.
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

      id = R.id.date_text;
      // This assignment casts the generic findChildViewById result. A date_text view of an
      // incompatible class raises ClassCastException, not the missing-view exception.
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      id = R.id.divider_view;
      ShapeView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is evaluated only once all nine children are found.
      return new QaItemMsgEndorseBinding((ConstraintLayout) rootView, avatarImage, nameTag, nameText, dateText, firstTag, secondTag, titleText, subtitleText, dividerView);
    }
    // The message uses the resource name, which ends in id/ followed by the view's name, for
    // example id/date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
