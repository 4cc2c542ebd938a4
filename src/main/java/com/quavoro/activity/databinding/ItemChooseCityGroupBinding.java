/*
 * Binds the item_choose_city_group layout, whose single TextView serves both as the root and as
 * tvName, with inflate delegating to bind after optional attachment.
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

public final class ItemChooseCityGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemChooseCityGroupBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_city_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so the holder wraps the same view instance that was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemChooseCityGroupBinding bind(@NonNull View rootView) {
    // A null argument is rejected explicitly because the annotation alone does not stop it at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at this one view.
    TextView tvName = (TextView) rootView;

    return new ItemChooseCityGroupBinding((TextView) rootView, tvName);
  }
}
