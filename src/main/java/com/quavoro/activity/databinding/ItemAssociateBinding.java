/*
 * Binds the item_associate layout, whose root is a single TextView, to a typed holder: both
 * inflate overloads end in bind, which casts the root and exposes it twice, once as the root and
 * once as searchItem.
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

public final class ItemAssociateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchItem;

  private ItemAssociateBinding(@NonNull TextView rootView, @NonNull TextView searchItem) {
    this.rootView = rootView;
    this.searchItem = searchItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view, and
    // addView then attaches it by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_associate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView searchItem = (TextView) rootView;

    return new ItemAssociateBinding((TextView) rootView, searchItem);
  }
}
