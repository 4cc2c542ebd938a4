/*
 * Binds the alumni statistics layout: a content LinearLayout and four included sections. Each
 * section is turned into its own sub-binding by that include's bind as soon as its view is found.
 * Lookups run in field order and stop at the first failure. The failure surfaces as a
 * NullPointerException naming the id, thrown either from this method or from an include's bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class AlFragmentAlumniStatBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Sub-binding for the included company section; that section's views are reached through it
     * rather than as fields here.
     */
    @NonNull
    public final AlIncludeAlumniCompanyBinding includeCompany;

    @NonNull
    public final AlIncludeAlumniCompanyTypeBinding includeCompanyType;

    @NonNull
    public final AlIncludeAlumniGoBinding includeGo;

    @NonNull
    public final AlIncludeAlumniIndustryBinding includeIndustry;

    public AlFragmentAlumniStatBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, AlIncludeAlumniCompanyBinding alIncludeAlumniCompanyBinding, AlIncludeAlumniCompanyTypeBinding alIncludeAlumniCompanyTypeBinding, AlIncludeAlumniGoBinding alIncludeAlumniGoBinding, AlIncludeAlumniIndustryBinding alIncludeAlumniIndustryBinding) {
        this.rootView = nestedScrollView;
        this.contentLayout = linearLayout;
        this.includeCompany = alIncludeAlumniCompanyBinding;
        this.includeCompanyType = alIncludeAlumniCompanyTypeBinding;
        this.includeGo = alIncludeAlumniGoBinding;
        this.includeIndustry = alIncludeAlumniIndustryBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlFragmentAlumniStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlFragmentAlumniStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_fragment_alumni_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlFragmentAlumniStatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutV == null) {
        break missingId;
      }
      id = R.id.include_company;
      // The included section's root is found by its outer id, and its inner views are then
      // searched only within that root.
      View includeCompanyV0 = ViewBindings.findChildViewById(rootView, id);
      if (includeCompanyV0 == null) {
        break missingId;
      }
      // The include's bind runs before the next outer lookup. If one of its inner views is absent,
      // its own NullPointerException propagates out and the later sections are never searched.
      AlIncludeAlumniCompanyBinding includeCompanyV = AlIncludeAlumniCompanyBinding.bind(includeCompanyV0);
      id = R.id.include_company_type;
      View includeCompanyTypeV0 = ViewBindings.findChildViewById(rootView, id);
      if (includeCompanyTypeV0 == null) {
        break missingId;
      }
      AlIncludeAlumniCompanyTypeBinding includeCompanyTypeV = AlIncludeAlumniCompanyTypeBinding.bind(includeCompanyTypeV0);
      id = R.id.include_go;
      View includeGoV0 = ViewBindings.findChildViewById(rootView, id);
      if (includeGoV0 == null) {
        break missingId;
      }
      AlIncludeAlumniGoBinding includeGoV = AlIncludeAlumniGoBinding.bind(includeGoV0);
      id = R.id.include_industry;
      View includeIndustryV0 = ViewBindings.findChildViewById(rootView, id);
      if (includeIndustryV0 == null) {
        break missingId;
      }
      AlIncludeAlumniIndustryBinding includeIndustryV = AlIncludeAlumniIndustryBinding.bind(includeIndustryV0);
      // The four sub-bindings are passed on as built, and rootView is cast to NestedScrollView.
      return new AlFragmentAlumniStatBinding((NestedScrollView) rootView, contentLayoutV, includeCompanyV, includeCompanyTypeV, includeGoV, includeIndustryV);
    }
    // Only outer failures reach here; inner ones throw from the include's bind with the inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
