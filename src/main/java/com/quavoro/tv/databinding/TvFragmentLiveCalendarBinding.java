/*
 * Binds a layout whose only bound view is its ConstraintLayout root. bind needs no child lookups,
 * so it cannot fail on a missing id.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TvFragmentLiveCalendarBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

public TvFragmentLiveCalendarBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
}

  @NonNull
  public static TvFragmentLiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentLiveCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts. Attaching via
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_fragment_live_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentLiveCalendarBinding bind(@NonNull View rootView) {
    {
      // The cast is the only way this bind can fail: it throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new TvFragmentLiveCalendarBinding((ConstraintLayout) rootView);
    }
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
