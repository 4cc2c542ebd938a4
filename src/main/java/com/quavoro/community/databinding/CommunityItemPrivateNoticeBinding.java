/*
 * Binds the community_item_private_notice layout: a ConstraintLayout root with title and content
 * texts, a CommentContainerView, a round avatar and a ShapeTextView action button. inflate creates
 * the tree and bind finds the five children by id in declaration order. Binding either returns all
 * five or throws naming the first id that is missing. The fields then give callers direct access
 * without repeated lookups.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.view.CommentContainerView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityItemPrivateNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * commentContainer is the project's CommentContainerView. The element under comment_container
   * must be that class or a subclass of it, or the generic cast in bind fails.
   */
  @NonNull
  public final CommentContainerView commentContainer;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ShapeTextView actionButton;

  public CommunityItemPrivateNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contentText,
      @NonNull CommentContainerView commentContainer, @NonNull RoundImageView avatar,
      @NonNull ShapeTextView actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.commentContainer = commentContainer;
    this.avatar = avatar;
    this.actionButton = actionButton;
  }

  @NonNull
  public static CommunityItemPrivateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemPrivateNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater takes layout params from parent without attaching.
    // Attachment follows only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.community_item_private_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemPrivateNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The order runs title_text, content_text, comment_container, avatar, action_button. For
    // example, with avatar missing, the first three succeed and the exception names avatar.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.comment_container;
      CommentContainerView commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The arguments follow the constructor's
      // parameter order.
      return new CommunityItemPrivateNoticeBinding((ConstraintLayout) rootView, titleText, contentText, commentContainer, avatar, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
