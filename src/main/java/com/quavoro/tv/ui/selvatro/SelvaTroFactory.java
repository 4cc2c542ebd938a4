/*
 * Supplies objects for the activity, chosen by kind. Kind 0 builds the view-model factory for the
 * activity's company id, 1 builds a company page adapter, 2 checks notification permission, and
 * any other kind builds a planet list adapter. Each call creates a new object, so whoever holds
 * this decides how often it runs.
 */
package com.quavoro.tv.ui.selvatro;

import androidx.core.app.NotificationManagerCompat;

import com.quavoro.baselibrary.NotificationPageHelper;
import com.quavoro.tv.ui.selvatro.widget.PlanetDiffBindingKt;
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelvaTroFactory implements Function0 {
    public final SelvaTroActivity activity;
    public final int kind;

    public SelvaTroFactory(SelvaTroActivity selvaTroActivity, int kind) {
        this.kind = kind;
        this.activity = selvaTroActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SelvaTroActivity selvaTroActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The second argument passed from this branch is false.
                return SelvaTroVM.Companion.factory(selvaTroActivity.getCompanyId(), false);
            case 1:
                return new CompanyPageAdapter(selvaTroActivity, selvaTroActivity.getCompanyId());
            case 2:
                selvaTroActivity.getClass();
                // open the system settings when notifications are turned off
                if (!NotificationManagerCompat.from(selvaTroActivity).areNotificationsEnabled()) {
                    // When notifications are already enabled nothing opens, and the result is Unit
                    // in both cases.
                    NotificationPageHelper.goToOpenNotifyPermission(selvaTroActivity);
                }
                return Unit.INSTANCE;
            default:
                PlanetGroupContainer.PlanetDataAdapter planetDataAdapter = new PlanetGroupContainer.PlanetDataAdapter(PlanetDiffBindingKt.getPlanetDiffBinding());
                // Item clicks route to the activity's event handler with kind 7.
                planetDataAdapter.setItemClickListener(new SelvaTroEventHandler(selvaTroActivity, 7));
                return planetDataAdapter;
        }
    }
}
