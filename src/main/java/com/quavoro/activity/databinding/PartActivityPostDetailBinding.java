/*
 * Binds the post detail part layout, exposing a LikeView, a comment title text view and an
 * AppCompatTextView like count under a LinearLayout root. inflate builds the tree from
 * R.layout.part_activity_post_detail and passes the root to bind. bind resolves the three children
 * and returns the binding only when all are present.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.activity.community.post.view.LikeView;

public final class PartActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LikeView likeView;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final AppCompatTextView tvLikeNumber;

  private PartActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LikeView likeView, @NonNull TextView tvCommentTitle,
      @NonNull AppCompatTextView tvLikeNumber) {
    this.rootView = rootView;
    this.likeView = likeView;
    this.tvCommentTitle = tvCommentTitle;
    this.tvLikeNumber = tvLikeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent. The root is then
    // added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.part_activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartActivityPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go likeView, tv_comment_title, tv_like_number. The first null breaks out of the
    // block with id left on that lookup, and the code after the block turns it into the exception.
    missingId: {
      id = R.id.likeView;
      LikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      AppCompatTextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      return new PartActivityPostDetailBinding((LinearLayout) rootView, likeView, tvCommentTitle,
          tvLikeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
