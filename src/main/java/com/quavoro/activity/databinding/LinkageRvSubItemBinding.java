/*
 * Binds a layout whose root is itself a single TextView, so no child ids are looked up and getRoot
 * returns that text view.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;

import java.util.Objects;

public final class LinkageRvSubItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LinkageRvSubItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageRvSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageRvSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linkage_rv_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageRvSubItemBinding bind(@NonNull View rootView) {
    // With no children to check, bind can fail in only two ways. A null root throws a
    // NullPointerException naming rootView, and a root that is not a TextView fails the cast below
    // with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new LinkageRvSubItemBinding((TextView) rootView);
  }
}
