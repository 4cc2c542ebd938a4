/*
 * Binds R.layout.tv_dialog_request_calendar_permisson: cancel and confirm TextViews under a
 * LinearLayoutCompat root. inflate creates the root, attaches it to parent only when asked, and
 * hands it to bind. bind either returns both views or throws a NullPointerException naming the
 * first id it failed to find.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class TvDialogRequestCalendarPermissonBinding implements ViewBinding {

  public final LinearLayoutCompat rootLayout;

  public final TextView cancelText;

  public final TextView confirmText;

  public TvDialogRequestCalendarPermissonBinding(LinearLayoutCompat rootView,
      TextView cancelText, TextView confirmText) {
    this.rootLayout = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static TvDialogRequestCalendarPermissonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogRequestCalendarPermissonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_dialog_request_calendar_permisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogRequestCalendarPermissonBinding bind(@NonNull View rootView) {
    int id;
    // cancel_text is checked before confirm_text, so it is the one reported when both are absent.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root.
      return new TvDialogRequestCalendarPermissonBinding((LinearLayoutCompat) rootView, cancelText, confirmText);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
