package com.quavoro.course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is a ShapeConstraintLayout, and getRoot returns it.
 */
public final class CourseItemCommunitySubBinding implements ViewBinding {
    public final RoundImageView avatar;

    public final LottieAnimationView animation;

    public final TextView countText;

    public final TextView dateText;

    public final ShapeLinearLayout footerLayout;

    public final TextView likeText;

    public final ShapeConstraintLayout root;

    public final ShapeTextView statusText;

    public final ShapeTextView tagText;

    public final TextView titleText;

    /**
     * Ten positional arguments. tagText and statusText are both ShapeTextView, and titleText,
     * likeText, countText and dateText are all TextView. Swapping within either group compiles but
     * binds the wrong views.
     */
    public CourseItemCommunitySubBinding(ShapeConstraintLayout root, ShapeTextView tagText, TextView titleText, RoundImageView avatar, LottieAnimationView animation, ShapeLinearLayout footerLayout, TextView likeText, ShapeTextView statusText, TextView countText, TextView dateText) {
        this.root = root;
        this.tagText = tagText;
        this.titleText = titleText;
        this.avatar = avatar;
        this.animation = animation;
        this.footerLayout = footerLayout;
        this.likeText = likeText;
        this.statusText = statusText;
        this.countText = countText;
        this.dateText = dateText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
