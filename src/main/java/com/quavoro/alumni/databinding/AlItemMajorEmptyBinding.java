/*
 * Binds the al_item_major_empty layout: a LinearLayout root holding one required AppPrimaryButton.
 * inflate builds the view tree and hands its root to bind, which looks the button up by ID and
 * throws NullPointerException naming that ID when it is absent.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class AlItemMajorEmptyBinding implements ViewBinding {

    public final AppPrimaryButton actionButton;

    public final LinearLayout rootView;

    public AlItemMajorEmptyBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton) {
        this.rootView = linearLayout;
        this.actionButton = appPrimaryButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlItemMajorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemMajorEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only for layout params and attaches through addView afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.al_item_major_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemMajorEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.action_button;
      AppPrimaryButton actionButtonV = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonV == null) {
        break missingId;
      }
      // Reached only when the button exists; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new AlItemMajorEmptyBinding((LinearLayout) rootView, actionButtonV);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
