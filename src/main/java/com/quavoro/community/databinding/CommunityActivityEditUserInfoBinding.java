/*
 * Gives typed access to layout community_activity_edit_user_info: a LinearLayout root holding a
 * title bar, an edit text and a round avatar image. The one-argument inflate delegates with no
 * parent. The three-argument one inflates and optionally attaches. Both return through bind, which
 * resolves all three views or throws with the name of the missing one.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;

public final class CommunityActivityEditUserInfoBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final CustomTitleBar titleBar;

    public final EditText editText;

    public final RoundImageView avatarImage;

    public CommunityActivityEditUserInfoBinding(LinearLayout linearLayout, CustomTitleBar customTitleBar, EditText editText, RoundImageView roundImageView) {
        this.rootLayout = linearLayout;
        this.titleBar = customTitleBar;
        this.editText = editText;
        this.avatarImage = roundImageView;
    }

  @NonNull
  public static CommunityActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. addView below does the
    // attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.community_activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run title bar, edit text, avatar. id is updated before each one, and the first
      // null breaks to the throw with that ID's resource name.
      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editTextFound = ViewBindings.findChildViewById(rootView, id);
      if (editTextFound == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImageFound = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageFound == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommunityActivityEditUserInfoBinding((LinearLayout) rootView, titleBarFound, editTextFound, avatarImageFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
