/*
 * Binds msg_view_enterprise_dialog_title, a LinearLayout root holding a CustomTitleBar and a
 * Space. inflate builds the tree and calls bind. bind finds title_bar, then space, and builds the
 * binding only when both resolve; otherwise it throws with the missing id's name.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class MsgViewEnterpriseDialogTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final Space space;

    public MsgViewEnterpriseDialogTitleBinding(@NonNull LinearLayout rootView,
                                               @NonNull CustomTitleBar titleBar,
                                               @NonNull Space space) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.space = space;
    }

  @NonNull
  public static MsgViewEnterpriseDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewEnterpriseDialogTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. addView below handles attachToParent true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_view_enterprise_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewEnterpriseDialogTitleBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so a break leaves the absent view's id. A missing
    // title_bar stops the search before space.
    int id;
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space is looked up like any view and must carry R.id.space in the layout, or bind
      // throws.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new MsgViewEnterpriseDialogTitleBinding((LinearLayout) rootView, titleBar, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
