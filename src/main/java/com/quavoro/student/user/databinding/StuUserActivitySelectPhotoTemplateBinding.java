package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the photo-template selection screen. textView and textView2 share a type, so their
 * constructor arguments can be swapped without a compile error.
 */
public final class StuUserActivitySelectPhotoTemplateBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Only stores references. Nothing here links magicIndicator to viewPager2 or radioGroup, so
     * any wiring between them is the caller's job.
     */
    public StuUserActivitySelectPhotoTemplateBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeTextView shapeTextView, @NonNull MotionLayout motionLayout,
            @NonNull RadioGroup radioGroup, @NonNull StateFrameLayout stateFrameLayout,
            @NonNull MagicIndicator magicIndicator, @NonNull CustomTitleBar titleBar,
            @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
            @NonNull ViewPager2 viewPager2) {
        this.rootLayout = rootView;
        this.shapeTextView = shapeTextView;
        this.motionLayout = motionLayout;
        this.radioGroup = radioGroup;
        this.stateFrameLayout = stateFrameLayout;
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.textView = textView;
        this.textView2 = textView2;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
