/*
 * Holds final, typed references to the nine views of the part_community_post layout, so callers
 * can fill a post card without repeated id lookups. inflate adds the layout's views directly under
 * a parent the caller supplies, then runs bind on that same parent, so the parent becomes the
 * root. bind resolves the ids in a fixed order. It either builds the binding with every view, or
 * throws an exception that names the first id it could not find.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

import java.util.Objects;

public final class PartCommunityPostBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout fblName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvLabel;

  /**
   * This ShapeTextView comes from a different package than the one used for tvLabel, so the two
   * fields are distinct types and are not interchangeable.
   */
  @NonNull
  public final com.quavoro.shape.widget.ShapeTextView tvLabelStick;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSchool;

  private PartCommunityPostBinding(@NonNull View rootView, @NonNull FlexboxLayout fblName,
      @NonNull ImageView ivAvatar, @NonNull RecyclerView rvImages, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvLabel, @NonNull com.quavoro.shape.widget.ShapeTextView tvLabelStick,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUserName, @NonNull TextView tvUserSchool) {
    this.rootView = rootView;
    this.fblName = fblName;
    this.ivAvatar = ivAvatar;
    this.rvImages = rvImages;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvLabelStick = tvLabelStick;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserName = tvUserName;
    this.tvUserSchool = tvUserSchool;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view was passed to bind; after inflate this is the caller's parent, not a
    // newly created view.
    return rootView;
  }

  @NonNull
  public static PartCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the attach target and the root handed to bind, so a null parent is
    // rejected up front with a message naming it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the new views to parent; its return
    // value is ignored because the lookups below run on parent itself.
    inflater.inflate(R.layout.part_community_post, parent);
    return bind(parent);
  }

  @NonNull
  public static PartCommunityPostBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id.
    int id;
    // Lookups run in id-name order, so if both tv_content and tv_user_name are absent, only
    // tv_content appears in the exception.
    missingId: {
      id = R.id.fbl_name;
      FlexboxLayout fblName = ViewBindings.findChildViewById(rootView, id);
      if (fblName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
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

      id = R.id.tv_label_stick;
      com.quavoro.shape.widget.ShapeTextView tvLabelStick = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStick == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_school;
      TextView tvUserSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSchool == null) {
        break missingId;
      }

      return new PartCommunityPostBinding(rootView, fblName, ivAvatar, rvImages, tvContent, tvLabel,
          tvLabelStick, tvUpdateTime, tvUserName, tvUserSchool);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable; it throws Resources.NotFoundException for an id that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
