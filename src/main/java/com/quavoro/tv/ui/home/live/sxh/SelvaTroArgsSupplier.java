/*
 * Builds, on each invoke, one value from the arguments Bundle of a SelvaTroFragment, with the kind
 * fixed by the type given at construction; nothing is cached, so every call reads the Bundle
 * again.
 */
package com.quavoro.tv.ui.home.live.sxh;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.quavoro.tv.model.LiveRoomInfo;
import com.quavoro.tv.ui.selvatro.SelvaTroVM$Companion$factory$1;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * One supplier serving several lazy values of SelvaTroFragment; type picks the room info (0), the
 * view model factory (1) or the fake-page flag (any other value).
 */
public final class SelvaTroArgsSupplier implements Function0 {
    public final int type;
    public final SelvaTroFragment fragment;

    public SelvaTroArgsSupplier(SelvaTroFragment selvaTroFragment, int i) {
        this.type = i;
        this.fragment = selvaTroFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SelvaTroFragment selvaTroFragment = this.fragment;
        switch (this.type) {
            case 0:
                Bundle arguments = selvaTroFragment.getArguments();
                if (arguments != null) {
                    return (LiveRoomInfo) BundleCompat.getParcelable(arguments, "key_live_data", LiveRoomInfo.class);
                }
                return null;
            case 1:
                // Gets the room info by running a fresh case 0 supplier, then hands the factory
                // the room id as a long, or -1 when there is no room info; a roomId that is not a
                // decimal long makes Long.parseLong throw.
                LiveRoomInfo liveRoomInfo = (LiveRoomInfo) new SelvaTroArgsSupplier(selvaTroFragment, 0).invoke();
                long parseLong = liveRoomInfo != null ? Long.parseLong(liveRoomInfo.roomId) : -1L;
                return new SelvaTroVM$Companion$factory$1(parseLong, true);
            default:
                Bundle arguments2 = selvaTroFragment.getArguments();
                // Missing arguments or a missing key give false.
                return Boolean.valueOf(arguments2 != null ? arguments2.getBoolean("key_live_fake_page") : false);
        }
    }
}
