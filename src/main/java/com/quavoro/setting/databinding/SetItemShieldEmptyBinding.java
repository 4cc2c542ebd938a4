/*
 * Binds the set_item_shield_empty layout, a FrameLayout root holding a content layout, a loading
 * view and an empty-state text. The inflate overloads create the view, optionally add it to a
 * parent, and hand it to bind. bind resolves the three children in order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.LoadingView;

public final class SetItemShieldEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout rootLayout;

    public SetItemShieldEmptyBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout contentLayout, @NonNull LoadingView loadingView, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.emptyText = emptyText;
    }

  @NonNull
  public static SetItemShieldEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetItemShieldEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. parent, when present, only shapes layout params, and a true
    // attachToParent requires it to be non-null for the addView below.
    View root = inflater.inflate(R.layout.set_item_shield_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetItemShieldEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of the block, id names
    // that lookup. Example: if content_layout and loading_view resolve but empty_text does not,
    // the message carries the resource name of R.id.empty_text.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // LoadingView comes from the base library. The generic lookup casts to it, so the view
      // declared under loading_view must be that class or a subclass.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. rootView must be a FrameLayout for the cast
      // to pass.
      FrameLayout rootLayout = (FrameLayout) rootView;
      return new SetItemShieldEmptyBinding(rootLayout, contentLayout, loadingView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
