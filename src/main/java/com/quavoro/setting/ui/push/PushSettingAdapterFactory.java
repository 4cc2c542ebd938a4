/*
 * Builds the push-setting list adapter when invoked. It takes the setting list from the activity's
 * companion and retitles the first entry according to whether the app may post notifications. It
 * then wires a click dispatcher and a switch listener, both bound to the same activity.
 */
package com.quavoro.setting.ui.push;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PushSettingAdapterFactory implements Function0<PushSettingAdapter> {
    public final PushSettingActivity activity;

    public PushSettingAdapterFactory(PushSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final PushSettingAdapter invoke() {
        ArrayList items = PushSettingActivity.Companion.getSettingInfos();
        // items.get(0) throws if the setting list is empty, and the first entry's title is changed
        // in place.
        PushSettingAdapter.PushSettingInfo info = (PushSettingAdapter.PushSettingInfo) items.get(0);
        info.setTitle(NotificationManagerCompat.from(activity).areNotificationsEnabled()
                ? "示例APP打开时"
                : "示例APP未打开时");
        PushSettingAdapter adapter = new PushSettingAdapter(items);
        adapter.setClickListener(new PushSettingDispatcher(activity, 1));
        adapter.setSwitchListener(new PushSettingToggleListener(activity));
        return adapter;
    }
}
