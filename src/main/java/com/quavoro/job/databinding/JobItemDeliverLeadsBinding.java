/*
 * Holds direct references to the three views of the deliver-leads item layout, so callers can
 * reach them without repeated lookups. The inflate overloads all lead into the three-argument
 * form, which inflates the layout and hands its root to bind. bind finds each required child,
 * throws if one is absent, and only then builds the binding; getRoot returns the LinearLayout the
 * layout inflates to.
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

import androidx.viewbinding.ViewBinding;

import com.quavoro.ratioimageview.RatioImageView;

public final class JobItemDeliverLeadsBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final View backgroundView;

    public final RatioImageView image;

    public JobItemDeliverLeadsBinding(LinearLayout linearLayout, View view, RatioImageView ratioImageView) {
        this.rootLayout = linearLayout;
        this.backgroundView = view;
        this.image = ratioImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobItemDeliverLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemDeliverLeadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobItemDeliverLeadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation passes false for attachment, so the parent only supplies layout parameters;
    // attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_item_deliver_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemDeliverLeadsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup in progress, so breaking out lets the message below name the
    // first missing view; background_view is checked before image.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new JobItemDeliverLeadsBinding((LinearLayout) rootView, backgroundView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
