package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.tagview.SingleLineTagView;

/**
 * Binding for a RelativeLayout row with a round image, a single-line tag view and six text views.
 */
public final class AlItemPositionListBinding implements ViewBinding {

    public final TextView firstTextView;

    public final RelativeLayout rootView;

    public final RoundImageView imageView;

    public final SingleLineTagView tagView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    /**
     * After the root, the image and the tag view, the text views are passed in order and fill
     * firstTextView through sixthTextView one to one.
     */
    public AlItemPositionListBinding(RelativeLayout relativeLayout, RoundImageView roundImageView, SingleLineTagView singleLineTagView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = relativeLayout;
        this.imageView = roundImageView;
        this.tagView = singleLineTagView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
        this.fifthTextView = textView5;
        this.sixthTextView = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
