/*
 * Binds the dokit_activity_position layout, which has no child views referenced, so the binding
 * wraps only its LinearLayout root. inflate builds the layout and passes it to bind.
 */
package com.quavoro.activity.databinding;

import com.quavoro.activity.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DokitActivityPositionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public DokitActivityPositionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public static DokitActivityPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DokitActivityPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dokit_activity_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DokitActivityPositionBinding bind(@NonNull View rootView) {
    {
      // With no child lookups there is no missing-view error; the only failure is a
      // ClassCastException if the root is not a LinearLayout.
      return new DokitActivityPositionBinding((LinearLayout) rootView);
    }
  }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
