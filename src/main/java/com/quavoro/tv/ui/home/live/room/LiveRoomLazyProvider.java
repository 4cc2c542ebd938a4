/*
 * Supplies one value for a LiveRoomFragment, chosen by mode: the live tv id from the arguments, a
 * view-model factory built from that id, an IM adapter over the view model's room info, the
 * fake-page flag, or, by default, closing the live activities. Mode 1 gets its id by running mode
 * 0 through a fresh instance.
 */
package com.quavoro.tv.ui.home.live.room;

import android.os.BaseBundle;

import androidx.lifecycle.Lifecycle;

import com.quavoro.ktutils.core.ActivityManageUtil;
import com.quavoro.tv.ui.little.LittleLiveActivity;
import com.quavoro.tv.ui.little.adapter.LittleIMAdapter;
import com.quavoro.tv.ui.live.LiveActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveRoomLazyProvider implements Function0 {
    public final LiveRoomFragment fragment;
    public final int mode;

    public LiveRoomLazyProvider(LiveRoomFragment liveRoomFragment, int i) {
        this.mode = i;
        this.fragment = liveRoomFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LiveRoomFragment roomFragment = this.fragment;
        switch (this.mode) {
            case 0:
                BaseBundle arguments = roomFragment.getArguments();
                String string = arguments != null ? arguments.getString("key_live_tv_id") : null;
                // Missing arguments and a missing key both give "0".
                return string == null ? "0" : string;
            case 1:
                // The live tv id must be a numeric String. Any other text makes parseInt
                // throw NumberFormatException.
                return new LiveRoomVM$Companion$factory$1(Integer.parseInt((String) new LiveRoomLazyProvider(roomFragment, 0).invoke()));
            case 2:
                // Built over getViewModel().roomInfo, so the view model is obtained whenever this
                // mode runs.
                return new LittleIMAdapter(roomFragment.getViewModel().roomInfo);
            case 3:
                BaseBundle arguments2 = roomFragment.getArguments();
                // getBoolean returns false when the key is absent, and missing arguments also give
                // false.
                return Boolean.valueOf(arguments2 != null ? arguments2.getBoolean("key_live_fake_page") : false);
            default:
                // LittleLiveActivity and LiveActivity are finished only while the fragment is
                // resumed; in any other state this mode just returns Unit.
                if (roomFragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    ActivityManageUtil.finishActivity(LittleLiveActivity.class);
                    ActivityManageUtil.finishActivity(LiveActivity.class);
                }
                return Unit.INSTANCE;
        }
    }
}
