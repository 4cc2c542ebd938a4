/*
 * Wraps the view tree of R.layout.tv_dialog_live_group_dismissed. inflate builds the tree and
 * passes its root to bind, which finds the one required TextView and stores it with the root. bind
 * throws a NullPointerException naming the id if that view is absent, so it never returns a
 * binding with a null field.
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

public final class TvDialogLiveGroupDismissedBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final TextView textView;

  public TvDialogLiveGroupDismissedBinding(LinearLayout rootView, TextView textView) {
    this.rootLayout = rootView;
    this.textView = textView;
  }

  @NonNull
  public static TvDialogLiveGroupDismissedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogLiveGroupDismissedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, because attaching inside inflate would return
    // parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.tv_dialog_live_group_dismissed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogLiveGroupDismissedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still holding the id that was not found.
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TvDialogLiveGroupDismissedBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
