/*
 * Binds the layout_toast layout, whose root is a TextView that also serves as the message view, so
 * getRoot and tvMessage return the same object. inflate builds the view detached, attaches it to
 * parent only if asked, and then calls bind.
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

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessage;

  private LayoutToastBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The message view is the root itself, so it is cast instead of searched for. A root of any
    // other type raises ClassCastException.
    TextView tvMessage = (TextView) rootView;

    return new LayoutToastBinding((TextView) rootView, tvMessage);
  }
}
