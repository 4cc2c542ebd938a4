package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The stat fragment's blocks live in nested include bindings, so reach their views through
 * includeCompany, includeCompanyType, includeGo and includeIndustry.
 */
public final class AlFragmentAlumniStatBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AlIncludeAlumniCompanyBinding includeCompany;

    @NonNull
    public final AlIncludeAlumniCompanyTypeBinding includeCompanyType;

    @NonNull
    public final AlIncludeAlumniGoBinding includeGo;

    @NonNull
    public final AlIncludeAlumniIndustryBinding includeIndustry;

    /**
     * Argument order: scroll root, content layout, then the four include bindings.
     */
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
}
