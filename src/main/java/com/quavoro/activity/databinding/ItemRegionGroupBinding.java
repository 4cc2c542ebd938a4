/*
 * Binds the item_region_group layout, a FrameLayout root with one TextView, to typed fields. Both
 * inflate overloads inflate the layout detached and then call bind, which resolves the single
 * child by id.
 */
package com.quavoro.activity.databinding;

import com.quavoro.activity.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemRegionGroupBinding implements ViewBinding {
  public final FrameLayout rootLayout;
  public final TextView textView;

  public ItemRegionGroupBinding(FrameLayout rootLayout, TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRegionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A detached inflate keeps the returned view as the layout root. Attaching happens only
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_region_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemRegionGroupBinding((FrameLayout) rootView, textView);
    }
    // Reached only through the break, when text_view is absent. The id is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
