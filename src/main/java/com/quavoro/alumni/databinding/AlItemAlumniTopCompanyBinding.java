/*
 * Inflates the top-company item layout and binds it through bind. bind searches the root for
 * tv_rank, tv_company_name, tv_logo and tv_count in that order. It either builds the binding or
 * throws a NullPointerException naming the first id not found.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Top-company item binding under a LinearLayout root: rank and company name as AppCompatTextViews,
 * a RoundImageView logo in tvLogo and a ShapeTextView count in tvCount, stored as passed with no
 * null checks.
 */
public final class AlItemAlumniTopCompanyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvRank;

    @NonNull
    public final AppCompatTextView tvCompanyName;

    @NonNull
    public final RoundImageView tvLogo;

    @NonNull
    public final ShapeTextView tvCount;

    /**
     * Builds a binding from views the caller supplies; bind is the path that checks each one was
     * found.
     */
    public AlItemAlumniTopCompanyBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvCompanyName,
            @NonNull RoundImageView tvLogo, @NonNull ShapeTextView tvCount) {
        this.rootView = rootView;
        this.tvRank = tvRank;
        this.tvCompanyName = tvCompanyName;
        this.tvLogo = tvLogo;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static AlItemAlumniTopCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemAlumniTopCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.al_item_alumni_top_company, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemAlumniTopCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Each null result leaves this labelled block by break with id still naming that lookup. For
    // example, an absent logo view reports tv_logo even if tv_count is also absent.
    missingId: {
      id = R.id.tv_rank;
      AppCompatTextView tvRankV = ViewBindings.findChildViewById(rootView, id);
      if (tvRankV == null) {
        break missingId;
      }
      id = R.id.tv_company_name;
      AppCompatTextView tvCompanyNameV = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameV == null) {
        break missingId;
      }
      id = R.id.tv_logo;
      RoundImageView tvLogoV = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoV == null) {
        break missingId;
      }
      id = R.id.tv_count;
      ShapeTextView tvCountV = ViewBindings.findChildViewById(rootView, id);
      if (tvCountV == null) {
        break missingId;
      }
      // rootView is cast to LinearLayout, the root type this binding declares.
      return new AlItemAlumniTopCompanyBinding((LinearLayout) rootView, tvRankV, tvCompanyNameV, tvLogoV, tvCountV);
    }
    // Only reached after a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
