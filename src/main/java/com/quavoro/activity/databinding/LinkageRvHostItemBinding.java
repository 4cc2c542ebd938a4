/*
 * Binds the linkage_rv_host_item layout: its LinearLayout root, a content text view and a prefix
 * view typed only as View. inflate creates the tree and bind resolves the two children, failing on
 * the first missing one.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class LinkageRvHostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkageRvHostItemContent;

  @NonNull
  public final View linkageRvHostItemPrefix;

  private LinkageRvHostItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkageRvHostItemContent, @NonNull View linkageRvHostItemPrefix) {
    this.rootView = rootView;
    this.linkageRvHostItemContent = linkageRvHostItemContent;
    this.linkageRvHostItemPrefix = linkageRvHostItemPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageRvHostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageRvHostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still sizes the root from the parent's layout params. The
    // explicit addView keeps the return value as the item root that bind expects.
    View root = inflater.inflate(R.layout.linkage_rv_host_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageRvHostItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content then prefix, and whichever first returns null ends the block with id
    // still set to it.
    missingId: {
      id = R.id.linkage_rv_host_item_content;
      TextView linkageRvHostItemContent = ViewBindings.findChildViewById(rootView, id);
      if (linkageRvHostItemContent == null) {
        break missingId;
      }

      id = R.id.linkage_rv_host_item_prefix;
      View linkageRvHostItemPrefix = ViewBindings.findChildViewById(rootView, id);
      if (linkageRvHostItemPrefix == null) {
        break missingId;
      }

      return new LinkageRvHostItemBinding((LinearLayout) rootView, linkageRvHostItemContent,
          linkageRvHostItemPrefix);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
