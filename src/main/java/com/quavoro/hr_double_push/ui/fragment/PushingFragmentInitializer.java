/*
 * Produces values for the pushing fragment, with initIndex choosing which. Index 0 reads the
 * fragment's id argument, and 1 builds the PushingViewModel factory from the flow view model's
 * push info. Indexes 2 and 3 build the meeting message adapter and its QuickAdapterHelper. Any
 * other index stops the pusher's camera and microphone and finishes the host activity.
 */
package com.quavoro.hr_double_push.ui.fragment;

import android.app.Activity;
import android.os.BaseBundle;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.quavoro.hr_double_push.model.PushInfo;
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter;
import com.quavoro.hr_double_push.ui.viewmodel.PushingViewModel;
import com.quavoro.hr_double_push.ui.viewmodel.PushingViewModel$Companion$factory$1;
import com.squareup.moshi.Moshi;
import com.tencent.live2.impl.V2TXLivePusherImpl;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushingFragmentInitializer implements Function0 {
    public final int initIndex;
    public final PushingFragment fragment;

    public PushingFragmentInitializer(PushingFragment pushingFragment, int i) {
        this.initIndex = i;
        this.fragment = pushingFragment;
    }

    @Override
    public final Object invoke() {
        int i;
        PushInfo pushInfo;
        String str;
        switch (this.initIndex) {
            case 0:
                BaseBundle arguments = this.fragment.getArguments();
                // Falls back to -1 both when the fragment has no arguments and when key_id is
                // absent.
                return Long.valueOf(arguments != null ? arguments.getLong("key_id", -1L) : -1L);
            case 1:
                i = PushingFragment.INITIAL_INDEX;
                pushInfo = (PushInfo) this.fragment.getPushFlowViewModel().pushInfoLiveData.OooO0Oo();
                // Worked case: with push info selectId 7 and roomNo null, the factory gets 7, the
                // fragmentLazy value and an empty room string. With no push info at all, it gets 0
                // and an empty string.
                long j = pushInfo != null ? pushInfo.selectId : 0L;
                pushInfo = (PushInfo) this.fragment.getPushFlowViewModel().pushInfoLiveData.OooO0Oo();
                if (pushInfo == null || (str = pushInfo.roomNo) == null) {
                    str = "";
                }
                Moshi moshi = PushingViewModel.MOSHI;
                return new PushingViewModel$Companion$factory$1(j, ((Number) ((Lazy) this.fragment.fragmentLazy).getValue()).longValue(), str);
            case 2:
                return new MeetingMsgAdapter(new PushingFragment$meetingMsgAdapter$2$1(this.fragment));
            case 3:
                final PushingFragment pushingFragment = this.fragment;
                QuickAdapterHelper.Builder builder = new QuickAdapterHelper.Builder(pushingFragment.getMeetingMsgAdapter());
                builder.OooO0O0(new PushingFragment$helper$2$1(pushingFragment));
                return builder.build();
            default:
                V2TXLivePusherImpl pusher = this.fragment.getVideoView().pusher;
                // Camera and microphone are stopped before finishing. When the fragment is no
                // longer attached, getActivity returns null and only the stopping happens.
                pusher.stopCamera();
                pusher.stopMicrophone();
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
