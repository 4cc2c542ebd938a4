/*
 * Binds a dialog layout with title and message text plus cancel and settings buttons, all
 * TextViews beneath a ShapeLinearLayout root. Inflation and lookup are split: inflate builds the
 * tree and optionally adds it to a parent, then delegates to bind. bind can also wrap a view that
 * was inflated elsewhere. It fails fast with a NullPointerException naming the first child it
 * cannot find, so every field of a returned binding is set.
 */
package com.quavoro.baselibrary.databinding;

import com.quavoro.baselibrary.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class BaseDialogPermissionPermanentlyDeniedBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView settingsButton;

  public BaseDialogPermissionPermanentlyDeniedBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView cancelButton, @NonNull TextView settingsButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.settingsButton = settingsButton;
  }

  @NonNull
  public static BaseDialogPermissionPermanentlyDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPermissionPermanentlyDeniedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. Attachment, when requested, is done by the
    // addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.base_dialog_permission_permanently_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogPermissionPermanentlyDeniedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before the lookup, so a break carries the missing ID to
      // getResourceName below. The settings button is checked last, so it is reported only when
      // the other three exist.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ShapeLinearLayout.
      return new BaseDialogPermissionPermanentlyDeniedBinding((ShapeLinearLayout) rootView, titleText, messageText, cancelButton, settingsButton);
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
