/*
 * Binds the answer-detail title bar layout, exposing its arrow, avatar and more images, the
 * follow, status and tag shape text views, and the name text. inflate creates the layout from
 * R.layout.qa_view_answer_detail_title and immediately passes the root to bind, which resolves the
 * seven children in a fixed order and stops at the first one not found. getRootLayout and getRoot
 * return the same RelativeLayout, the first typed and the second satisfying ViewBinding.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaViewAnswerDetailTitleBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final AppCompatImageView arrowImage;

    public final AppCompatImageView avatarImage;

    public final ShapeTextView followView;

    public final AppCompatImageView moreImage;

    public final AppCompatTextView nameText;

    public final ShapeTextView statusView;

    public final ShapeTextView tagView;

    /**
     * Parameter order differs from field declaration order: moreImage comes before followView
     * here, matching the order in which bind finds them.
     */
    public QaViewAnswerDetailTitleBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatImageView avatarImage,
            @NonNull AppCompatImageView moreImage,
            @NonNull ShapeTextView followView,
            @NonNull AppCompatTextView nameText,
            @NonNull ShapeTextView statusView,
            @NonNull ShapeTextView tagView) {
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.avatarImage = avatarImage;
        this.moreImage = moreImage;
        this.followView = followView;
        this.nameText = nameText;
        this.statusView = statusView;
        this.tagView = tagView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static QaViewAnswerDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaViewAnswerDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it; attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.qa_view_answer_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaViewAnswerDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before the lookup and breaks out on null, so the exception below
    // names the first missing view; for example, if avatar_image is absent, arrow_image has
    // already been found and the message reports avatar_image.
    missingId: {
      id = R.id.arrow_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.more_image;
      AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.follow_view;
      ShapeTextView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_view;
      ShapeTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ShapeTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new QaViewAnswerDetailTitleBinding((RelativeLayout) rootView, arrowImage, avatarImage, moreImage, followView, nameText, statusView, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
