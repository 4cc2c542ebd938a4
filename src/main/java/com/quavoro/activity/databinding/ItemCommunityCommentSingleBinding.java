/*
 * Binds the item_community_comment_single layout, rooted at a LinearLayout, to six child views for
 * avatar, content, label, like, name and school. Both inflate overloads end in bind, which
 * resolves the six IDs in order and either returns a complete holder or throws a
 * NullPointerException naming the first missing ID.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class ItemCommunityCommentSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvLabel;

  /**
   * tvLike is declared as AppCompatTextView, so bind's cast requires the tv_like view to be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  private ItemCommunityCommentSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvContent, @NonNull ShapeTextView tvLabel,
      @NonNull AppCompatTextView tvLike, @NonNull TextView tvName, @NonNull TextView tvSchool) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCommentSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCommentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_community_comment_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCommentSingleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    // Checks run in field order, so with tv_name and tv_school both missing, tv_name is the one
    // reported.
    missingId: {
      id = R.id.iv_avatar;
      // The lookup searches rootView's descendants, and the generic result is cast to ImageView,
      // so a view of another class under iv_avatar raises ClassCastException.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so no null reaches the constructor; a root that is
      // not a LinearLayout still fails the cast.
      return new ItemCommunityCommentSingleBinding((LinearLayout) rootView, ivAvatar, tvContent,
          tvLabel, tvLike, tvName, tvSchool);
    }
    // getResourceName maps the failing id, left over from the last assignment before the break, to
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
