package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * List item binding for a collected company. The four TextView fields share a type, so constructor
 * argument order must match the assignments or texts land in the wrong view.
 */
public final class StuUserItemCollectCompanyBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RoundImageView roundImageView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    public StuUserItemCollectCompanyBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundImageView roundImageView, @NonNull AppCompatImageView imageView,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4) {
        this.rootLayout = rootView;
        this.roundImageView = roundImageView;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
