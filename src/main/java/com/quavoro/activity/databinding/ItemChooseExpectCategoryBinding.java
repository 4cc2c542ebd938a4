/*
 * Wraps the choose-expect-category item layout, whose root is itself a single TextView with no
 * children to look up. bind only null-checks the root and casts it.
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

public final class ItemChooseExpectCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemChooseExpectCategoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseExpectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseExpectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the TextView itself.
    View root = inflater.inflate(R.layout.item_choose_expect_category, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseExpectCategoryBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top view to be a TextView.
    return new ItemChooseExpectCategoryBinding((TextView) rootView);
  }
}
