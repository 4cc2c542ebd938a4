/*
 * Binds the set_item_checkbox_company layout, a ConstraintLayout row with a check box, a name text
 * and a status text. The inflate overloads funnel into bind, which also accepts a view inflated
 * elsewhere. bind resolves the three children in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SetItemCheckboxCompanyBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SetItemCheckboxCompanyBinding(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox checkBox, @NonNull TextView nameText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.statusText = statusText;
    }

  @NonNull
  public static SetItemCheckboxCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: equivalent to inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetItemCheckboxCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach. Attaching happens below only when attachToParent is
    // true, and then parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.set_item_checkbox_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetItemCheckboxCompanyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    // Example: a layout without check_box stops at the first test, and the message carries the
    // resource name of R.id.check_box.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeed. rootView must be a ConstraintLayout for the
      // cast to pass.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new SetItemCheckboxCompanyBinding(rootLayout, checkBox, nameText, statusText);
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
