/*
 * Binds a campus company card with a rounded logo, a name and an address on a
 * ShapeConstraintLayout root. Inflating R.layout.job_item_campus_company always passes through
 * bind. bind resolves the children and fails fast on the first missing one. Callers use the public
 * fields to fill in the card.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class JobItemCampusCompanyBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final RoundImageView logo;

    @NonNull
    public final TextView name;

    /**
     * The parameter order is logo, address, name. This differs from the field order and from the
     * order bind looks the children up, so arguments must be matched by name when this call
     * changes.
     */
    public JobItemCampusCompanyBinding(@NonNull ShapeConstraintLayout rootView,
                                       @NonNull RoundImageView logo, @NonNull TextView address,
                                       @NonNull TextView name) {
        this.rootView = rootView;
        this.address = address;
        this.logo = logo;
        this.name = name;
    }

  @NonNull
  public static JobItemCampusCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCampusCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so the returned root is the card itself. It is attached below
    // only on request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.job_item_campus_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCampusCompanyBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked as address, logo, then name. Each check sets id first, so the
    // exception names the earliest one that is absent.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The arguments are reordered here to fit the constructor's logo, address, name signature.
      // The root is cast to ShapeConstraintLayout.
      return new JobItemCampusCompanyBinding((ShapeConstraintLayout) rootView, logo, address, name);
    }
    // getResourceName turns id into a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
