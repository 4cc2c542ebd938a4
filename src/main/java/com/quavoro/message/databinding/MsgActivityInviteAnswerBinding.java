/*
 * Inflates or binds the invite-answer layout, whose root is itself a StateFrameLayout, and
 * collects its nested state layout, spacer, title bar and ViewPager2. inflate delegates to bind.
 * bind checks each child in turn inside a labelled block and breaks out on the first null, so one
 * throw reports that view's resource name.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class MsgActivityInviteAnswerBinding implements ViewBinding {
    public final StateFrameLayout contentStateLayout;
    public final StateFrameLayout rootLayout;
    public final Space spacer;
    public final CustomTitleBar titleBar;
    public final ViewPager2 viewPager;

    public final StateFrameLayout getRootLayout() {
        return this.rootLayout;
    }

  @NonNull
  public static MsgActivityInviteAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgActivityInviteAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand below. A true
    // attachToParent with a null parent therefore ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.msg_activity_invite_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgActivityInviteAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on break it holds the id that was just checked.
    missingId: {
      id = R.id.content_state_layout;
      StateFrameLayout contentStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentStateLayout == null) {
        break missingId;
      }

      // The root is cast after the first lookup. A root of another type raises ClassCastException,
      // not the missing-view error.
      StateFrameLayout rootLayout = (StateFrameLayout) rootView;
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MsgActivityInviteAnswerBinding(rootLayout, contentStateLayout, titleBar, spacer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The argument order (root, content layout, title bar, spacer, pager) differs from the field
     * order, and bind passes the views in exactly this order.
     */
    public MsgActivityInviteAnswerBinding(StateFrameLayout stateFrameLayout, StateFrameLayout stateFrameLayout2, CustomTitleBar customTitleBar, Space space, ViewPager2 viewPager2) {
        this.rootLayout = stateFrameLayout;
        this.contentStateLayout = stateFrameLayout2;
        this.titleBar = customTitleBar;
        this.spacer = space;
        this.viewPager = viewPager2;
    }
}
