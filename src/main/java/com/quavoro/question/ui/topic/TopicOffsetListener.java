/*
 * Drives the topic screen's header effects from the app bar's vertical offset. The offset becomes
 * a collapse fraction, which fades a content view in or out around the halfway mark and sets the
 * toolbar background's alpha. The remaining offset is then passed on in a bundle.
 */
package com.quavoro.question.ui.topic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

public final class TopicOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final TopicActivity activity;

    public TopicOffsetListener(TopicActivity topicActivity) {
        this.activity = topicActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int i2 = TopicActivity.defaultFlag;
        TopicActivity activity = this.activity;
        if (appBarLayout == null) {
            return;
        }
        // Collapse progress of the app bar, clamped to at most 1
        float totalScrollRange = -i;
        // The divisor is the toolbar height when the app bar can scroll at least that far,
        // otherwise the full scroll range; an offset of -60 with a 120 px toolbar and a 300 px
        // range gives 0.5.
        if (appBarLayout.getTotalScrollRange() >= activity.getBinding().toolbar.getHeight()) {
            totalScrollRange /= activity.getBinding().toolbar.getHeight();
        } else {
            totalScrollRange /= appBarLayout.getTotalScrollRange();
        }
        float min = Math.min(1.0f, totalScrollRange);
        // Above 0.5 the fade view is shown; at exactly 0.5 or below it is hidden.
        boolean z = min > 0.5f;
        if (z) {
            // Visibility 8 is GONE and 0 is VISIBLE; the 150 ms animation starts only on a real
            // change, after any running one is cancelled, so repeated offsets on the same side do
            // not restart it.
            if (activity.getContentBinding().fadeView.getVisibility() == 8) {
                Animation animation = activity.getContentBinding().fadeView.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(150L);
                activity.getContentBinding().fadeView.startAnimation(alphaAnimation);
            }
            activity.getContentBinding().fadeView.setVisibility(0);
        } else {
            if (activity.getContentBinding().fadeView.getVisibility() == 0) {
                Animation animation2 = activity.getContentBinding().fadeView.getAnimation();
                if (animation2 != null) {
                    animation2.cancel();
                }
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation2.setDuration(150L);
                activity.getContentBinding().fadeView.startAnimation(alphaAnimation2);
            }
            activity.getContentBinding().fadeView.setVisibility(8);
        }
        Drawable background = activity.getBinding().toolbar.getBackground();
        if (background != null) {
            Drawable mutate = background.mutate();
            if (mutate != null) {
                // mutate() keeps the alpha change off other users of the same drawable state; a
                // fraction of 0.5 gives alpha 127.
                mutate.setAlpha((int) (min * 255));
            }
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // The value is the absolute offset minus the total range: 0 when fully collapsed, and -300
        // when fully expanded with a 300 px range.
        bundle.putInt("offset", Math.abs(i) - appBarLayout.getTotalScrollRange());
        supportFragmentManager.OooooOo(bundle, "k_q_talk");
    }
}
