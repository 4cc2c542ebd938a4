/*
 * Supplies the values and actions a SxhLiveFragment needs, one kind per instance chosen by the
 * type passed at construction: a QuickAdapterHelper around the message adapter, an action that
 * closes the live activities, the room info and fake-page flag from the arguments, and a view
 * model factory. Nothing is cached here, so each invoke builds or reads its value again.
 */
package com.quavoro.tv.ui.home.live.sxhlive;

import android.os.Bundle;

import androidx.core.os.BundleCompat;
import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.quavoro.ktutils.core.ActivityManageUtil;
import com.quavoro.tv.model.LiveRoomInfo;
import com.quavoro.tv.ui.little.LittleLiveActivity;
import com.quavoro.tv.ui.live.LiveActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SxhLiveFragmentSupplier implements Function0 {
    public final int type;
    public final SxhLiveFragment fragment;

    public SxhLiveFragmentSupplier(SxhLiveFragment sxhLiveFragment, int i) {
        this.type = i;
        this.fragment = sxhLiveFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SxhLiveFragment sxhLiveFragment = this.fragment;
        switch (this.type) {
            case 0:
                QuickAdapterHelper.Builder builder = new QuickAdapterHelper.Builder(sxhLiveFragment.getMsgAdapter());
                builder.OooO0O0(new SxhLiveFragment$helper$2$1(sxhLiveFragment));
                // Wraps getMsgAdapter() in a builder, registers SxhLiveFragment$helper$2$1 with it
                // through OooO0O0, and returns what OooO00o produces.
                return builder.OooO00o();
            case 1:
                // Only close the live pages while this fragment is in the foreground
                if (sxhLiveFragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    ActivityManageUtil.finishActivity(LittleLiveActivity.class);
                    ActivityManageUtil.finishActivity(LiveActivity.class);
                }
                return Unit.INSTANCE;
            case 2:
                Bundle arguments = sxhLiveFragment.getArguments();
                if (arguments != null) {
                    return (LiveRoomInfo) BundleCompat.getParcelable(arguments, "key_live_data", LiveRoomInfo.class);
                }
                return null;
            case 3:
                Bundle arguments2 = sxhLiveFragment.getArguments();
                return Boolean.valueOf(arguments2 != null ? arguments2.getBoolean("key_live_fake_page") : false);
            default:
                // The room info comes from the fragment's roomInfo field, which must hold a Lazy;
                // its value, possibly null, goes unchanged into the factory.
                LiveRoomInfo liveRoomInfo = (LiveRoomInfo) ((Lazy) sxhLiveFragment.roomInfo).getValue();
                return new SxhLiveFVM$Companion$factory$1(liveRoomInfo);
        }
    }
}
