package com.quavoro.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.BottomCropImageView;
import com.quavoro.course.ui.home.GuessView;
import com.quavoro.shape.widget.ShapeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The fields are declared in a different order from the constructor parameters. The constructor
 * takes root, space, image, pager, guessView, indicator, bottomCropImage, shapeView.
 */
public final class CourseFragmentEducationNewBinding implements ViewBinding {
    public final BottomCropImageView bottomCropImage;

    public final ImageView image;

    public final GuessView guessView;

    public final MagicIndicator indicator;

    public final ViewPager2 pager;

    public final ConstraintLayout root;

    public final ShapeView shapeView;

    public final Space space;

    /**
     * Arguments are assigned by position, so callers must follow this parameter order exactly, not
     * the field declaration order above.
     */
    public CourseFragmentEducationNewBinding(ConstraintLayout root, Space space, ImageView image, ViewPager2 pager, GuessView guessView, MagicIndicator indicator, BottomCropImageView bottomCropImage, ShapeView shapeView) {
        this.root = root;
        this.space = space;
        this.image = image;
        this.pager = pager;
        this.guessView = guessView;
        this.indicator = indicator;
        this.bottomCropImage = bottomCropImage;
        this.shapeView = shapeView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
