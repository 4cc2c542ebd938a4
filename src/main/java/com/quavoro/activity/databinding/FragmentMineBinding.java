/*
 * Holds typed references to a MineScrollView root and the avatar, background, functions layout,
 * image, shaped text, label and spacer views inside it, set once by the constructor. Many
 * arguments share a type, so which field each view lands in depends only on its position; getRoot
 * returns the scroll view.
 */
package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.mine.widget.MineAvatarView;
import com.quavoro.activity.mine.widget.MineBgView;
import com.quavoro.activity.mine.widget.MineFunctionsLayout;
import com.quavoro.activity.mine.widget.MineScrollView;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * No lookup or null check happens here.
 */
public final class FragmentMineBinding implements ViewBinding {

    public final MineAvatarView avatarView;

    public final MineBgView backgroundView;

    public final LinearLayout contentLayout;

    public final ImageView firstImageView;

    public final AppCompatTextView firstLabel;

    public final ShapeTextView firstTextView;

    public final ShapeTextView fifthTextView;

    public final MineFunctionsLayout functionsLayout;

    /**
     * The only ShapeFrameLayout, passed third, just after the background view.
     */
    public final ShapeFrameLayout frameLayout;

    public final AppCompatTextView fourthLabel;

    public final ShapeTextView fourthTextView;

    public final ImageView secondImageView;

    public final AppCompatTextView secondLabel;

    public final ShapeTextView secondTextView;

    public final Space spacer;

    public final AppCompatTextView thirdLabel;

    public final ShapeTextView thirdTextView;

    /**
     * The scroll view is the root, so getRoot returns it rather than contentLayout.
     */
    public final MineScrollView rootView;

    /**
     * Worked mapping: shapeTextView, shapeTextView2 and shapeTextView3 fill the first to third
     * TextView, shapeTextView4 after the functions layout fills fourthTextView, and shapeTextView5
     * after the LinearLayout fills fifthTextView; the first ImageView precedes the avatar and the
     * second follows it, and the four AppCompatTextViews fill firstLabel to fourthLabel in order.
     */
    public FragmentMineBinding(MineScrollView mineScrollView, MineBgView mineBgView, ShapeFrameLayout shapeFrameLayout, ImageView imageView, MineAvatarView mineAvatarView, ImageView imageView2, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, ShapeTextView shapeTextView3, MineFunctionsLayout mineFunctionsLayout, ShapeTextView shapeTextView4, LinearLayout linearLayout, ShapeTextView shapeTextView5, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, Space space) {
        this.rootView = mineScrollView;
        this.backgroundView = mineBgView;
        this.frameLayout = shapeFrameLayout;
        this.firstImageView = imageView;
        this.avatarView = mineAvatarView;
        this.secondImageView = imageView2;
        this.firstTextView = shapeTextView;
        this.secondTextView = shapeTextView2;
        this.thirdTextView = shapeTextView3;
        this.functionsLayout = mineFunctionsLayout;
        this.fourthTextView = shapeTextView4;
        this.contentLayout = linearLayout;
        this.fifthTextView = shapeTextView5;
        this.firstLabel = appCompatTextView;
        this.secondLabel = appCompatTextView2;
        this.thirdLabel = appCompatTextView3;
        this.fourthLabel = appCompatTextView4;
        this.spacer = space;
    }

    @Override
    public final View getRoot() {
        // Always this same final scroll view.
        return this.rootView;
    }
}
