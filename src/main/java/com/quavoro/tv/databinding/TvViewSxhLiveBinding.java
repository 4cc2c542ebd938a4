/*
 * Binds the tv_view_sxh_live layout's ConstraintLayout root, its live text and its AvatarListView
 * to typed fields. inflate builds the tree and bind looks up both children by id, throwing on the
 * first absent one.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.selvatro.widget.AvatarListView;

public final class TvViewSxhLiveBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView liveText;
    public final AvatarListView avatarList;

    public TvViewSxhLiveBinding(
            ConstraintLayout rootLayout,
            AppCompatTextView liveText,
            AvatarListView avatarList) {
        this.rootLayout = rootLayout;
        this.liveText = liveText;
        this.avatarList = avatarList;
    }

  @NonNull
  public static TvViewSxhLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewSxhLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent; addView below attaches, requiring a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tv_view_sxh_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewSxhLiveBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the failing lookup: with live_text absent, avatar_list is not
    // searched and the message names live_text.
    missingId: {
      id = R.id.live_text;
      AppCompatTextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.avatar_list;
      // The found view is cast to AvatarListView on assignment, so another class under avatar_list
      // throws ClassCastException.
      AvatarListView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      return new TvViewSxhLiveBinding((ConstraintLayout) rootView, liveText, avatarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
