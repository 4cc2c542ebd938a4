/*
 * Binds the qa_item_reply_header layout, whose ShapeConstraintLayout root holds a title, an
 * AppPrimaryButton, a LinearLayout, a divider and an included view wrapped by
 * QaItemCommentContentBinding. inflate builds the tree and calls bind, which finds each child by
 * id. For the included view, bind passes it to QaItemCommentContentBinding.bind and stores the
 * result as commentContent.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class QaItemReplyHeaderBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppPrimaryButton actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds a QaItemCommentContentBinding rather than a View; bind creates it from the view found
     * under comment_content.
     */
    @NonNull
    public final QaItemCommentContentBinding commentContent;

    @NonNull
    public final View dividerView;

    public QaItemReplyHeaderBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppPrimaryButton actionButton,
            @NonNull LinearLayout contentLayout,
            @NonNull QaItemCommentContentBinding commentContent,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.commentContent = commentContent;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemReplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemReplyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the return value is the root; a given parent supplies layout params.
    View root = inflater.inflate(R.layout.qa_item_reply_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemReplyHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppPrimaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.comment_content;
      // The included view is first fetched as a plain View, so a missing comment_content is
      // reported through the same break path as the other children.
      View commentContentView = ViewBindings.findChildViewById(rootView, id);
      if (commentContentView == null) {
        break missingId;
      }
      // Runs only once comment_content is found, and before divider_view is looked up.
      QaItemCommentContentBinding commentContent = QaItemCommentContentBinding.bind(commentContentView);

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout only after every lookup, including the nested
      // bind, has returned.
      return new QaItemReplyHeaderBinding((ShapeConstraintLayout) rootView, titleText, actionButton, contentLayout, commentContent, dividerView);
    }
    // id still holds the first missing child's id, for example R.id.divider_view when only that
    // view is absent, and getResourceName renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
