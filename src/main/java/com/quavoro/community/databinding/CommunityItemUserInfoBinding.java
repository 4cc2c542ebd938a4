/*
 * Binds the user info item layout to typed view fields. The inflate overloads inflate
 * community_item_user_info and pass the new view to bind. bind looks up seven required child views
 * in a fixed order and builds the binding, or throws a NullPointerException naming the first id it
 * cannot find. The root must be a FrameLayout, because bind casts it, and getRoot returns that
 * root. Callers that already hold an inflated view call bind directly.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityItemUserInfoBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final FrameLayout rootLayout;

    public final AppCompatImageView icon;
    public final RoundImageView avatar;
    public final AppCompatImageView vipIcon;
    public final ShapeTextView tagText;
    public final TextView nickname;
    public final TextView time;
    public final View divider;

    /**
     * Only stores the given views and does no lookup, so bind is the usual way to get an instance
     * whose fields are all non-null.
     */
    public CommunityItemUserInfoBinding(FrameLayout rootLayout, AppCompatImageView icon, RoundImageView avatar, AppCompatImageView vipIcon, ShapeTextView tagText,
            TextView nickname, TextView time, View divider) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.avatar = avatar;
        this.vipIcon = vipIcon;
        this.tagText = tagText;
        this.nickname = nickname;
        this.time = time;
        this.divider = divider;
    }

  @NonNull
  public static CommunityItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params, and addView
    // below does the attaching. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.community_item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemUserInfoBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break, id names the view that was missing.
    int id;
    // A break leaves this labelled block and falls through to the throw. The label and the later
    // String variable share a name, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.icon;
      AppCompatImageView iconFound = ViewBindings.findChildViewById(rootView, id);
      if (iconFound == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatarFound = ViewBindings.findChildViewById(rootView, id);
      if (avatarFound == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      AppCompatImageView vipIconFound = ViewBindings.findChildViewById(rootView, id);
      if (vipIconFound == null) {
        break missingId;
      }

      id = R.id.tag_text;
      ShapeTextView tagTextFound = ViewBindings.findChildViewById(rootView, id);
      if (tagTextFound == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nicknameFound = ViewBindings.findChildViewById(rootView, id);
      if (nicknameFound == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeFound = ViewBindings.findChildViewById(rootView, id);
      if (timeFound == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerFound = ViewBindings.findChildViewById(rootView, id);
      if (dividerFound == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed. A root that is not a FrameLayout fails here
      // with a ClassCastException.
      return new CommunityItemUserInfoBinding((FrameLayout) rootView, iconFound, avatarFound, vipIconFound, tagTextFound, nicknameFound, timeFound, dividerFound);
    }
    // For example, if there is no vip_icon child, the icon and avatar lookups pass, id is
    // R.id.vip_icon, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    
    public View getRoot() {
        return rootLayout;
    }
}
