package com.quavoro.activity.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.quavoro.activity.databinding.ActivityHomeBinding;
import com.quavoro.baselibrary.bean.AdvertisementEntity;
import com.quavoro.baselibrary.config.InMemoryConfig;
import com.quavoro.baselibrary.config.SimpleAd;
import com.quavoro.baselibrary.config.TempRouterInfo;
import com.quavoro.baselibrary.model.AdBean;
import com.quavoro.util.AdLinkHelper;
import com.quavoro.util.LinkHelper;

/**
 * taskType 0 consumes pending start-page actions, and any other value plays the bubble entrance.
 */
public final class HomeDeferredTask implements Runnable {
    public final int taskType;
    public final HomeActivity activity;

    public HomeDeferredTask(HomeActivity homeActivity, int i) {
        this.taskType = i;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        switch (this.taskType) {
            case 0:
                // Consume any pending start-page ad, link or route and clear it
                AdBean bean = InMemoryConfig.pendingAdBean;
                // All three pending slots are checked independently, so one run can fire an ad, a
                // link and a route in turn.
                if (bean != null) {
                    AdLinkHelper.handleAdClick(activity, AdvertisementEntity.fromAdBean(bean), "startpage",
                            activity.getResources().getString(2131951768));
                    // Each slot is cleared only after its handler returns, so a later run will not
                    // repeat it. If the handler throws, the slot stays set.
                    InMemoryConfig.pendingAdBean = null;
                }
                SimpleAd ad = InMemoryConfig.pendingSimpleAd;
                if (ad != null) {
                    LinkHelper.openLink(activity, ad.getLinkUrl(), ad.getLinkType());
                    InMemoryConfig.pendingSimpleAd = null;
                }
                TempRouterInfo info = InMemoryConfig.pendingRouterInfo;
                if (info != null) {
                    info.navigate(activity);
                    InMemoryConfig.pendingRouterInfo = null;
                }
                return;
            default:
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
                return;
        }
    }
}
