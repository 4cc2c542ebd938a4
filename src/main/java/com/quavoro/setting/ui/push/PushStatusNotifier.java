/*
 * Zero-argument callback that looks up the title of the setting at the stored position and passes
 * it to the adapter's click dispatcher. It does nothing if no dispatcher is set, and it returns
 * Unit as Kotlin function types require.
 */
package com.quavoro.setting.ui.push;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushStatusNotifier implements Function0 {
    public final PushSettingAdapter adapter;
    public final int position;

    public PushStatusNotifier(PushSettingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        PushSettingDispatcher clickListener = adapter.getClickListener();
        if(clickListener != null){
            clickListener.invoke(adapter.getPushSettingInfo().get(position).getTitle());
        }
        return Unit.INSTANCE;
    }
}
