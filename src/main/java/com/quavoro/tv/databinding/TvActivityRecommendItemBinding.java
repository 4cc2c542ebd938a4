package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.student.baselibrary.widget.LiveTagView;

/**
 * Holds a recommended item's views with the ConstraintLayout as root. Arguments map onto fields in
 * the same order, the first TextView before the second.
 */
public final class TvActivityRecommendItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageFilterView imageView;
    public final LiveTagView liveTagView;
    public final LinearLayout linearLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public TvActivityRecommendItemBinding(ConstraintLayout constraintLayout, ImageFilterView imageFilterView, LiveTagView liveTagView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.imageView = imageFilterView;
        this.liveTagView = liveTagView;
        this.linearLayout = linearLayout;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
