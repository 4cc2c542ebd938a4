/*
 * Handles a bottom-navigation menu click for one tab: it switches the activity to the clicked tab,
 * then records an event through DAHelper.trackEvent. Each instance is built with a fixed tabIndex,
 * which picks only the event id. The tab actually shown comes from the callback's tabType.
 */
package com.quavoro.activity.home;

import com.quavoro.activity.home.widget.BottomNavigationView;
import com.quavoro.dalibrary.DAHelper;

public final class TabMenuClickListener implements BottomNavigationView.OnMenuClickListener {
    public final int tabIndex;
    public final HomeActivity activity;

    public TabMenuClickListener(HomeActivity homeActivity, int i) {
        this.tabIndex = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onMenuClick(BottomNavigationView.TabType tabType, boolean z) {
        HomeActivity activity = this.activity;
        // Switch tab, then report the tab-specific click event
        switch (this.tabIndex) {
            case 0:
                // switchTab runs first, so the tab changes even if tracking throws.
                activity.switchTab(tabType, z);
                DAHelper.Companion.trackEvent(activity.context, "Co_Event", "sxs_1000014", null, null, null, null,
                        null, null, null, 4088);
                return;
            case 1:
                activity.switchTab(tabType, z);
                DAHelper.Companion.trackEvent(activity.context, "Co_Event", "sxs_1000015", null, null, null, null,
                        null, null, null, 4088);
                return;
            case 2:
                activity.switchTab(tabType, z);
                DAHelper.Companion.trackEvent(activity.context, "Co_Event", "sxs_1000016", null, null, null, null,
                        null, null, null, 4088);
                return;
            case 3:
                activity.switchTab(tabType, z);
                DAHelper.Companion.trackEvent(activity.context, "Co_Event", "sxs_1000017", null, null, null, null,
                        null, null, null, 4088);
                return;
            default:
                activity.switchTab(tabType, z);
                DAHelper.Companion.trackEvent(activity.context, "Co_Event", "sxs_1000018", null, null, null, null,
                        null, null, null, 4088);
                return;
        }
    }
}
