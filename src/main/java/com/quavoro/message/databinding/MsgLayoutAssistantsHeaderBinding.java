/*
 * Binds msg_layout_assistants_header, whose root is a CollapsingToolbarLayout holding a
 * CustomTitleBar and a Toolbar. inflate creates the tree and calls bind. bind looks up title_bar,
 * then toolbar, and builds the binding only if both exist; otherwise it throws with the missing
 * id's name.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class MsgLayoutAssistantsHeaderBinding implements ViewBinding {
    @NonNull
    public final CollapsingToolbarLayout rootView;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final Toolbar toolbar;

    public MsgLayoutAssistantsHeaderBinding(@NonNull CollapsingToolbarLayout rootView,
                                            @NonNull CustomTitleBar titleBar,
                                            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
    }

  @NonNull
  public static MsgLayoutAssistantsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the same path as the three-argument inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLayoutAssistantsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. A true attachToParent is handled by addView below, which fails
    // if parent is null.
    View root = inflater.inflate(R.layout.msg_layout_assistants_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLayoutAssistantsHeaderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the absent view. If title_bar is
    // missing, toolbar is never looked up.
    int id;
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CollapsingToolbarLayout.
      return new MsgLayoutAssistantsHeaderBinding((CollapsingToolbarLayout) rootView, titleBar, toolbar);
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
