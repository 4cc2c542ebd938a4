/*
 * Binds the fragment_preview_attachment layout, a NestedScrollView root holding an avatar, a
 * content LinearLayout and three TextViews. inflate passes the new hierarchy to bind, which looks
 * up five children by id in order and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource. scrollView1 is not looked up but taken from the
 * root, so it and getRoot return the same object.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.widget.RCImageView;

public final class FragmentPreviewAttachmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView scrollView1;

  @NonNull
  public final TextView tvEditBaseInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserInfo;

  private FragmentPreviewAttachmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RCImageView ivAvatar, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView scrollView1, @NonNull TextView tvEditBaseInfo,
      @NonNull TextView tvName, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.scrollView1 = scrollView1;
    this.tvEditBaseInfo = tvEditBaseInfo;
    this.tvName = tvName;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout params; addView below
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewAttachmentBinding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. For example, a null ll_content leaves R.id.ll_content there and skips the three
    // TextView lookups.
    missingId: {
      id = R.id.iv_avatar;
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This field is the root view itself, taken by cast rather than by lookup; a root that is
      // not a NestedScrollView throws ClassCastException here.
      NestedScrollView scrollView1 = (NestedScrollView) rootView;

      id = R.id.tv_edit_base_info;
      TextView tvEditBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      return new FragmentPreviewAttachmentBinding((NestedScrollView) rootView, ivAvatar, llContent,
          scrollView1, tvEditBaseInfo, tvName, tvUserInfo);
    }
    // getResourceName supplies the readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
