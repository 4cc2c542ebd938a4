/*
 * Binds a layout whose LinearLayoutCompat root holds a RecyclerView, a StateFrameLayout and a
 * CustomTitleBar. inflate passes the inflated root to bind, which looks up the three children in
 * that order. The root is cast only after all three are found, and a missing child breaks out of
 * the labeled block to a NullPointerException that names its id.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivityAvatarBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final RecyclerView avatarList;
    public final StateFrameLayout stateLayout;
    public final CustomTitleBar titleBar;

    public ResumeActivityAvatarBinding(LinearLayoutCompat rootLayout, RecyclerView avatarList, StateFrameLayout stateLayout, CustomTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.avatarList = avatarList;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

  @NonNull
  public static ResumeActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind receives the layout root rather than parent. parent, if given,
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.resume_activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the error path can name the child that was null.
    missingId: {
      id = R.id.avatar_list;
      RecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }
      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The root must be a LinearLayoutCompat; otherwise this cast throws ClassCastException after
      // the lookups have succeeded.
      return new ResumeActivityAvatarBinding((LinearLayoutCompat) rootView, avatarList, stateLayout, titleBar);
    }
    // For example, avatar_list found but state_layout missing leaves id at R.id.state_layout,
    // which is the name reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
