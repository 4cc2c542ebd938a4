/*
 * Binds the LinearLayout root of the activity_comment_detail layout and its two required children,
 * an ImageButton and a ShapeTextView, to final fields. inflate builds the tree and calls bind,
 * which either finds both children or throws with the name of the first one missing.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.shape.widget.ShapeTextView;

public final class ActivityCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivLike;

  /**
   * This ShapeTextView comes from the shape.widget package, a different class from the
   * ShapeTextView types in the other bindings. The layout's view under tv_reply must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvReply;

  private ActivityCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivLike, @NonNull ShapeTextView tvReply) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is iv_Like with an upper-case L, and the lookup matches it exactly. ivLike is
      // checked first, so if both children are absent, the exception names iv_Like.
      id = R.id.iv_Like;
      ImageButton ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      ShapeTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      return new ActivityCommentDetailBinding((LinearLayout) rootView, ivLike, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
