package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Company list item binding. ivTypeTag and ivZfbz share a type, as do tvBankuan, tvName and tvNum,
 * so only argument order ties each view to its field.
 */
public final class AlItemAlumniCompanyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivTypeTag;

    @NonNull
    public final RoundImageView ivLogo;

    @NonNull
    public final ImageView ivZfbz;

    @NonNull
    public final TextView tvBankuan;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    public AlItemAlumniCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivTypeTag, @NonNull RoundImageView ivLogo,
            @NonNull ImageView ivZfbz, @NonNull TextView tvBankuan,
            @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivTypeTag = ivTypeTag;
        this.ivLogo = ivLogo;
        this.ivZfbz = ivZfbz;
        this.tvBankuan = tvBankuan;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
