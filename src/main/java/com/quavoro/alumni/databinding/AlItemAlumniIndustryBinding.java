package com.quavoro.alumni.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.textview.PuHuiBoldFontTextView;

/**
 * Industry item binding: a bold-font text and a rank text under a ShapeLinearLayout root, stored
 * as passed with no checks.
 */
public final class AlItemAlumniIndustryBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final PuHuiBoldFontTextView doudong;

    @NonNull
    public final AppCompatTextView tvRank;

    public AlItemAlumniIndustryBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull PuHuiBoldFontTextView doudong, @NonNull AppCompatTextView tvRank) {
        this.rootView = rootView;
        this.doudong = doudong;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
