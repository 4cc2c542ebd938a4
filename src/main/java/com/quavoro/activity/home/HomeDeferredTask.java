/*
 * A Runnable that, for taskType 0, drains three pending start-page items from the shared
 * InMemoryConfig singleton into the home activity. Each item is opened and then set to null in the
 * config, so a later run finds nothing and opens nothing twice. Any value other than 0 does
 * nothing.
 */
package com.quavoro.activity.home;

import com.quavoro.baselibrary.bean.AdvertisementEntity;
import com.quavoro.baselibrary.config.InMemoryConfig;
import com.quavoro.baselibrary.config.SimpleAd;
import com.quavoro.baselibrary.config.TempRouterInfo;
import com.quavoro.baselibrary.model.AdBean;
import com.quavoro.util.AdLinkHelper;
import com.quavoro.util.LinkHelper;

/**
 * taskType 0 consumes pending start-page actions (HomeActivity posts it on each resume); the bubble
 * entrance of any other value, which nothing here creates, is in HomeDeferredTaskLeftover.java.
 */
public final class HomeDeferredTask implements Runnable {
    public final int taskType;
    public final HomeActivity activity;

    public HomeDeferredTask(HomeActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        switch (this.taskType) {
            case 0:
                // Consume any pending start-page ad, link or route and clear it
                AdBean bean = InMemoryConfig.INSTANCE.getAd();
                // The three checks are independent, so one run can open an ad, a link and a route,
                // in that order.
                if (bean != null) {
                    AdLinkHelper.openAdvertisement(activity, AdvertisementEntity.fromAdBean(bean), "startpage",
                            activity.getResources().getString(2131951768));
                    // Cleared only after openAdvertisement returns. If it throws, the ad stays
                    // pending for the next run.
                    InMemoryConfig.INSTANCE.setAd(null);
                }
                SimpleAd ad = InMemoryConfig.INSTANCE.getSimpleAd();
                if (ad != null) {
                    LinkHelper.openLink(activity, ad.getType(), ad.getContent());
                    InMemoryConfig.INSTANCE.setSimpleAd(null);
                }
                TempRouterInfo info = InMemoryConfig.INSTANCE.getTempRouterInfo();
                if (info != null) {
                    info.forward(activity);
                    InMemoryConfig.INSTANCE.setTempRouterInfo(null);
                }
                return;
            default:
                return;
        }
    }
}
