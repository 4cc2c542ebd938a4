package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Top-company item binding under a LinearLayout root: rank and company name as AppCompatTextViews
 * and a RoundImageView logo in tvLogo, stored as passed with no null checks.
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

    public AlItemAlumniTopCompanyBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvCompanyName,
            @NonNull RoundImageView tvLogo, @NonNull ShapeTextView tvCount) {
        this.rootView = rootView;
        this.tvRank = tvRank;
        this.tvCompanyName = tvCompanyName;
        this.tvLogo = tvLogo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
