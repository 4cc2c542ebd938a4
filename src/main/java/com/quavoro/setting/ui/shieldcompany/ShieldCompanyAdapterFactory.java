/*
 * Creates one of two adapters for the blocked-company screen depending on the view type. Type 0
 * gives a title adapter with a click listener; any other value gives a blocked-company item
 * adapter with a callback. Both are bound to the activity.
 */
package com.quavoro.setting.ui.shieldcompany;

import kotlin.jvm.functions.Function0;

public final class ShieldCompanyAdapterFactory implements Function0 {
    public final int viewType;
    public final ShieldCompanyActivity activity;

    public ShieldCompanyAdapterFactory(ShieldCompanyActivity activity, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ShieldCompanyActivity activity = this.activity;
        switch (viewType) {
            case 0:
                return new TitleAdapter(new ShieldCompanyClickListener(activity, 1));
            default:
                return new CompanyBlockedItemAdapter(new ShieldCompanyCallback(activity, 2));
        }
    }
}
