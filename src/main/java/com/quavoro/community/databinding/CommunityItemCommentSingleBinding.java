/*
 * Binds the community_item_comment_single layout, a LinearLayout row with an avatar, name, tag,
 * time, content and like-count views. bind finds each view by id and either builds the binding or
 * throws with the first missing id's name. The resource ids differ from the field names, so the id
 * list in bind, not the field names, is what must match the layout.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.roundview.RoundImageView;

public final class CommunityItemCommentSingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView tagText;

  /**
   * timeText is typed as AppCompatTextView while the other text fields are plain TextView. The
   * layout element under sixth_text must therefore be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeCountText;

  public CommunityItemCommentSingleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView nameText, @NonNull ShapeTextView tagText,
      @NonNull AppCompatTextView timeText, @NonNull TextView contentText,
      @NonNull TextView likeCountText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
  }

  @NonNull
  public static CommunityItemCommentSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemCommentSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_item_comment_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemCommentSingleBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the code after it can still read the last id tried when
    // a lookup fails.
    int id;
    missingId: {
      // The avatar field is read from avatar_image_0527, not from an id named avatar. Renaming the
      // id in the layout requires the same change here.
      id = R.id.avatar_image_0527;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.reply_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.reply_tag_text;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // timeText comes from sixth_text. The id and field names do not match, so this mapping is
      // the only link between the two.
      id = R.id.sixth_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.reply_content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.reply_like_count_text;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose top element is another type throws
      // ClassCastException instead of the missing-view message.
      return new CommunityItemCommentSingleBinding((LinearLayout) rootView, avatar, nameText, tagText, timeText, contentText, likeCountText);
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
