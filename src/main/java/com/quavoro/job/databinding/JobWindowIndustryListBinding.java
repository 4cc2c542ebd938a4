/*
 * Wraps job_window_industry_list: a LinearLayout root with a confirm button, a title TextView and
 * a RecyclerView for the industry list. The inflate overloads all lead to one that inflates the
 * layout and calls bind. bind resolves the three children in order and throws naming the first
 * missing id, so a returned binding has every field set.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class JobWindowIndustryListBinding implements ViewBinding {
    public final RecyclerView industryList;

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final AppPrimaryButton confirmButton;

    /**
     * The root comes first, then the children in the order bind looks them up. The types all
     * differ, so misordering them would not compile.
     */
    public JobWindowIndustryListBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, TextView textView, RecyclerView recyclerView) {
        this.rootLayout = linearLayout;
        this.confirmButton = appPrimaryButton;
        this.titleText = textView;
        this.industryList = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobWindowIndustryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWindowIndustryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The two-argument form uses parent for layout params only and leaves attaching to the caller.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobWindowIndustryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached below only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.job_window_industry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWindowIndustryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break from here jumps to the throw with id still set to the lookup that failed.
      id = R.id.confirm_button;
      AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.industry_list;
      RecyclerView industryList = ViewBindings.findChildViewById(rootView, id);
      if (industryList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new JobWindowIndustryListBinding((LinearLayout) rootView, confirmButton, titleText, industryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
