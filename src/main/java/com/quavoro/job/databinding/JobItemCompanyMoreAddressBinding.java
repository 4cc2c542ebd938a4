/*
 * Binds a company address row, one AppCompatTextView under a LinearLayout root. The factories
 * inflate R.layout.job_item_company_more_address and call bind. bind checks the address view and
 * throws with its resource name if it is absent.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class JobItemCompanyMoreAddressBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView address;

    public JobItemCompanyMoreAddressBinding(@NonNull LinearLayout rootView,
                                            @NonNull AppCompatTextView address) {
        this.rootView = rootView;
        this.address = address;
    }

  @NonNull
  public static JobItemCompanyMoreAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCompanyMoreAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the returned view as the row root. A requested attach below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.job_item_company_more_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCompanyMoreAddressBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a failure here always names address.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException for any other root type.
      return new JobItemCompanyMoreAddressBinding((LinearLayout) rootView, address);
    }
    // getResourceName gives the readable ID name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
