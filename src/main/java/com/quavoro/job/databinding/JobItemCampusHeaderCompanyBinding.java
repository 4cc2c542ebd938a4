/*
 * Binds a campus header company block with logo, name, address and a single-line tag row under a
 * FrameLayout root. The inflate overloads create the tree from
 * R.layout.job_item_campus_header_company and hand it to bind. bind returns a holder only when all
 * four children are found, and otherwise throws with the missing child's resource name.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.tagview.SingleLineTagView;

public final class JobItemCampusHeaderCompanyBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final RoundImageView logo;

    @NonNull
    public final TextView name;

    @NonNull
    public final SingleLineTagView tags;

    /**
     * The parameters come in the order logo, tags, address, name, which is neither the field order
     * nor the lookup order in bind. Callers must pass them by position in this order.
     */
    public JobItemCampusHeaderCompanyBinding(@NonNull FrameLayout rootView,
                                             @NonNull RoundImageView logo, @NonNull SingleLineTagView tags,
                                             @NonNull TextView address, @NonNull TextView name) {
        this.rootView = rootView;
        this.address = address;
        this.logo = logo;
        this.name = name;
        this.tags = tags;
    }

  @NonNull
  public static JobItemCampusHeaderCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCampusHeaderCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with false, so the layout's own root is returned. parent only
    // supplies layout params unless attachToParent asks for addView, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.job_item_campus_header_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCampusHeaderCompanyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as address, logo, name, tags. Because id is updated before each one, a break
    // leaves the failing child's ID. For example, a tree without tags reports a name ending in
    // id/tags.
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

      id = R.id.tags;
      SingleLineTagView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The found views are rearranged into the constructor's logo, tags, address, name order. The
      // root must be a FrameLayout or this cast throws ClassCastException.
      return new JobItemCampusHeaderCompanyBinding((FrameLayout) rootView, logo, tags, address, name);
    }
    // getResourceName maps id to its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
