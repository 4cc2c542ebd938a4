/*
 * Binds the fragment_web_view layout, whose root is also the only bound view. inflate expands the
 * layout detached, optionally adds it to the parent, and calls bind. bind checks the root for null
 * and casts it to StateFrameLayout, so rootView and stateLayout refer to the same object.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final StateFrameLayout stateLayout;

  private FragmentWebViewBinding(@NonNull StateFrameLayout rootView,
      @NonNull StateFrameLayout stateLayout) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; the root itself is the state layout, and a root of another type
    // throws ClassCastException.
    StateFrameLayout stateLayout = (StateFrameLayout) rootView;

    return new FragmentWebViewBinding((StateFrameLayout) rootView, stateLayout);
  }
}
