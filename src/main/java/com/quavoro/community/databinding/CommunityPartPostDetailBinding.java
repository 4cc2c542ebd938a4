/*
 * Binds the post detail part layout, with a LinearLayout root, to a LikeView, a content text and a
 * comment count. The inflate overloads inflate community_part_post_detail and pass the view to
 * bind. bind looks up like_view, content and comment_count in that order, and throws a
 * NullPointerException naming the first missing id.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.post.view.LikeView;

public final class CommunityPartPostDetailBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final LinearLayout root;

    public final LikeView likeView;
    public final TextView content;
    public final AppCompatTextView commentCount;

    /**
     * Stores the views as given. bind supplies them from the layout in the same order.
     */
    public CommunityPartPostDetailBinding(LinearLayout root, LikeView likeView, TextView content, AppCompatTextView commentCount) {
        this.root = root;
        this.likeView = likeView;
        this.content = content;
        this.commentCount = commentCount;
    }

  @NonNull
  public static CommunityPartPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPartPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here. When attachToParent is true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.community_part_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPartPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block early and skips to the throw, with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.like_view;
      LikeView likeViewFound = ViewBindings.findChildViewById(rootView, id);
      if (likeViewFound == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentFound = ViewBindings.findChildViewById(rootView, id);
      if (contentFound == null) {
        break missingId;
      }

      id = R.id.comment_count;
      AppCompatTextView commentCountFound = ViewBindings.findChildViewById(rootView, id);
      if (commentCountFound == null) {
        break missingId;
      }
      // Reached only when all three views exist. A root that is not a LinearLayout throws a
      // ClassCastException.
      return new CommunityPartPostDetailBinding((LinearLayout) rootView, likeViewFound, contentFound, commentCountFound);
    }
    // For example, if comment_count is absent, the message names R.id.comment_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    
    public View getRoot() {
        return root;
    }
}
