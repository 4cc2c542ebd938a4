package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.mine.widget.MineFunctionsLayout;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.student.user.ui.mine.widget.MineAvatarView;
import com.quavoro.student.user.ui.mine.widget.MineBgView;
import com.quavoro.student.user.ui.mine.widget.MineScrollView;

/**
 * Binding for the mine fragment. The root is the MineScrollView itself, so there is no rootLayout
 * field, and getRoot returns scrollView.
 */
public final class StuUserFragmentMineBinding implements ViewBinding {

    @NonNull
    public final MineScrollView scrollView;

    @NonNull
    public final MineBgView bgView;

    @NonNull
    public final ShapeFrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MineAvatarView avatarView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final ShapeTextView shapeTextView2;

    @NonNull
    public final ShapeTextView shapeTextView3;

    @NonNull
    public final MineFunctionsLayout functionsLayout;

    @NonNull
    public final ShapeTextView shapeTextView4;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ShapeTextView shapeTextView5;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    /**
     * Typed as plain View, so any view class in the layout is accepted for divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Space space;

    /**
     * Many arguments share a type: five ShapeTextViews, four AppCompatTextViews and two
     * ImageViews. The order must match the assignments below, because a swap compiles silently.
     */
    public StuUserFragmentMineBinding(@NonNull MineScrollView scrollView,
            @NonNull MineBgView bgView, @NonNull ShapeFrameLayout frameLayout,
            @NonNull ImageView imageView, @NonNull MineAvatarView avatarView,
            @NonNull ImageView imageView2, @NonNull ShapeTextView shapeTextView,
            @NonNull ShapeTextView shapeTextView2, @NonNull ShapeTextView shapeTextView3,
            @NonNull MineFunctionsLayout functionsLayout, @NonNull ShapeTextView shapeTextView4,
            @NonNull LinearLayout linearLayout, @NonNull ShapeTextView shapeTextView5,
            @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
            @NonNull View divider, @NonNull Space space) {
        this.scrollView = scrollView;
        this.bgView = bgView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.imageView2 = imageView2;
        this.shapeTextView = shapeTextView;
        this.shapeTextView2 = shapeTextView2;
        this.shapeTextView3 = shapeTextView3;
        this.functionsLayout = functionsLayout;
        this.shapeTextView4 = shapeTextView4;
        this.linearLayout = linearLayout;
        this.shapeTextView5 = shapeTextView5;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.divider = divider;
        this.space = space;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Callers get the scrolling container as the root, not an inner layout.
        return scrollView;
    }

}
