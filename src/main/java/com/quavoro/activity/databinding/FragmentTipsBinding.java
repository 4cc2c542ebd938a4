/*
 * Binds the fragment_tips layout: bind looks up the single fragment_tips_save TextView beneath the
 * LinearLayout root, then either builds the binding or throws a NullPointerException naming the
 * missing id.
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

public final class FragmentTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentTipsSave;

  private FragmentTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentTipsSave) {
    this.rootView = rootView;
    this.fragmentTipsSave = fragmentTipsSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The view joins it through addView just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_tips_save;
      // findChildViewById returns null when no view beneath rootView has this id, which routes
      // control to the exception below with id still set to R.id.fragment_tips_save.
      TextView fragmentTipsSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTipsSave == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentTipsBinding((LinearLayout) rootView, fragmentTipsSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
