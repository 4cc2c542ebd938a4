/*
 * Gives typed access to a LinearLayout-rooted layout with two text views. inflate builds the tree
 * from R.layout.tv_dialog_live_connection_confirm and passes the root to bind. bind looks up
 * text_view and then text_view_second, and throws a NullPointerException naming the first id that
 * found no view.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TvDialogLiveConnectionConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textView;

  public final TextView textViewSecond;

  /**
   * The two TextView parameters can be swapped without a compile error, which would exchange the
   * fields. bind passes them in the order it found them.
   */
  public TvDialogLiveConnectionConfirmBinding(LinearLayout rootView, TextView textView,
      TextView textViewSecond) {
    this.rootView = rootView;
    this.textView = textView;
    this.textViewSecond = textViewSecond;
  }

  @NonNull
  public static TvDialogLiveConnectionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogLiveConnectionConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. A true
    // attachToParent requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.tv_dialog_live_connection_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogLiveConnectionConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id set. If only text_view_second is absent, the
    // message names it after text_view has passed.
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_second;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new TvDialogLiveConnectionConfirmBinding((LinearLayout) rootView, textView, textViewSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
