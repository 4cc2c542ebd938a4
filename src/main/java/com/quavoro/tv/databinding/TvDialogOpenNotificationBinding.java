/*
 * Wraps an already-inflated view tree whose root is a LinearLayoutCompat holding cancel and
 * confirm texts. The constructor is private, so bind is the only way to get an instance, and bind
 * throws for the first of its two ids that it cannot find.
 */
package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.tv.R;

/**
 * Binding for the open notification dialog: its confirm and cancel texts.
 */
public final class TvDialogOpenNotificationBinding implements ViewBinding {

  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private TvDialogOpenNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  /**
   * The caller must have inflated rootView already, and it must be a LinearLayoutCompat, or the
   * cast below throws.
   */
  @NonNull
  public static TvDialogOpenNotificationBinding bind(@NonNull View rootView) {
    int id;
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

      return new TvDialogOpenNotificationBinding((LinearLayoutCompat) rootView, cancelText, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
