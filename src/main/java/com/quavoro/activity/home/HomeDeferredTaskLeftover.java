package com.quavoro.activity.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.quavoro.activity.databinding.ActivityHomeBinding;

/**
 * HomeDeferredTask's branch for any taskType but 0 (the bubble entrance), which nothing creates; it
 * names a bubbleView and a generated listener class of another build. Kept out of the build.
 */
final class HomeDeferredTaskLeftover {
    static void run(HomeActivity activity) {
                // Slide the bubble in from below when it is not yet shown
                if (((ActivityHomeBinding) activity.getBinding()).bubbleView.getVisibility() != View.VISIBLE) {
                    // Y starts at one full view height below, relative to itself, and ends at 0
                    // absolute pixels. A 40px bubble rises 40px into place.
                    Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 0, 0.0F);
                    animation.setDuration(600L);
                    // A tension of 1.2 briefly carries the bubble past its rest position before
                    // settling, within the 600ms run.
                    animation.setInterpolator(new OvershootInterpolator(1.2F));
                    animation.setAnimationListener(new HomeActivity$doBubbleAnimation$1$1(activity));
                    ((ActivityHomeBinding) activity.getBinding()).bubbleView.startAnimation(animation);
                }
    }
}
