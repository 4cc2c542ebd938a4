/*
 * Binds the set_item_blocked_company layout, a ConstraintLayout row with a name text and a status
 * text. Both inflate overloads go through bind, which can also wrap a view inflated elsewhere.
 * bind checks each child in order and throws a NullPointerException naming the first missing id.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SetItemBlockedCompanyBinding implements ViewBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SetItemBlockedCompanyBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView nameText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.statusText = statusText;
    }

  @NonNull
  public static SetItemBlockedCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetItemBlockedCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by hand below, so the returned view is the item itself and
    // is added at most once. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.set_item_blocked_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetItemBlockedCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that lookup, skipping the
    // return and falling through to the throw. Example: if name_text resolves but status_text does
    // not, id is R.id.status_text at the throw.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Another class raises
      // ClassCastException, not the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new SetItemBlockedCompanyBinding(rootLayout, nameText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
