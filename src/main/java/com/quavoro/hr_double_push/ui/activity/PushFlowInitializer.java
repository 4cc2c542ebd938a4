/*
 * Supplies values for the push flow activity, with initIndex choosing which. Index 0 reads the
 * live id extra, and 1 makes the view model factory from lazyHolder's value. Index 2 releases the
 * video view, 3 assembles the BelleRio interceptor chain, and any other index starts pushing
 * through the view model.
 */
package com.quavoro.hr_double_push.ui.activity;

import com.quavoro.hr_double_push.chain.MobileCondition;
import com.quavoro.hr_double_push.chain.StartCondition;
import com.quavoro.hr_double_push.chain.base.BelleRio;
import com.quavoro.hr_double_push.databinding.HrPushActivityPushFlowBinding;
import com.quavoro.hr_double_push.ui.viewmodel.PushFlowViewModel;
import com.quavoro.hr_double_push.ui.viewmodel.PushFlowViewModel$Companion$factory$1;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushFlowInitializer implements Function0 {
    public final int initIndex;
    public final PushFlowActivity flowActivity;

    public PushFlowInitializer(PushFlowActivity pushFlowActivity, int i) {
        this.initIndex = i;
        this.flowActivity = pushFlowActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.initIndex) {
            case 0:
                // Yields -1 when the intent has no key_live_id extra.
                return Long.valueOf(this.flowActivity.getIntent().getLongExtra("key_live_id", -1L));
            case 1:
                // lazyHolder must be a Lazy whose value is a Number; its long value goes to the
                // factory.
                return new PushFlowViewModel$Companion$factory$1(((Number) ((Lazy) this.flowActivity.lazyHolder).getValue()).longValue());
            case 2:
                ((HrPushActivityPushFlowBinding) this.flowActivity.getViewBinding()).videoView.release();
                return Unit.INSTANCE;
            case 3:
                PushFlowActivity pushFlowActivity = this.flowActivity;
                // Conditions checked in order before pushing starts
                BelleRio.Builder builder = new BelleRio.Builder(pushFlowActivity);
                builder.addInterceptor(pushFlowActivity.permissionCondition);
                builder.addInterceptor(new MobileCondition(pushFlowActivity));
                // The start condition holds an index-4 instance, which lands in the default branch
                // and calls startPushWithApi.
                builder.addInterceptor(new StartCondition(new PushFlowInitializer(pushFlowActivity, 4)));
                // The chain gets the list taken from the builder's lazy, an ArrayList in the order
                // of the addInterceptor calls above.
                ArrayList interceptors = (ArrayList) ((Lazy) builder.interceptorsLazy).getValue();
                BelleRio belleRio = new BelleRio();
                belleRio.interceptors = interceptors;
                return belleRio;
            default:
                ((PushFlowViewModel) this.flowActivity.pushFlowViewModel.getValue()).startPushWithApi();
                return Unit.INSTANCE;
        }
    }
}
