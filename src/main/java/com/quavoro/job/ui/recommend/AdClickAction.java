/*
 * Records an analytics event through DAHelper.Companion.addEvent that carries the model's
 * sequence. It then passes a RecommendInternActivity$initListener$6$onAdClick$dialog$1$1 block to
 * BuildersKt.OooO0OO in the activity's lifecycle scope. DeliverLeadsConfirmListener invokes it
 * after closing its dialog.
 */
package com.quavoro.job.ui.recommend;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.job.model.RecommendPositionModel;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class AdClickAction implements Function0 {
    public final RecommendPositionModel model;
    public final RecommendInternActivity activity;

    public AdClickAction(RecommendPositionModel recommendPositionModel, RecommendInternActivity recommendInternActivity) {
        this.model = recommendPositionModel;
        this.activity = recommendInternActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ExecutorService executorService = DAHelper.executor;
        // The event is logged before the block is started, so it is recorded even if the later
        // work fails.
        DAHelper.Companion.addEvent("yjtd", "", "sxs_1000640", null, null, null, null, null, this.model.sequence, null, 3576);
        RecommendInternActivity recommendInternActivity = this.activity;
        BuildersKt.OooO0OO(LifecycleOwnerKt.getLifecycleScope(recommendInternActivity), null, null, new RecommendInternActivity$initListener$6$onAdClick$dialog$1$1(recommendInternActivity, null), 3);
        return Unit.INSTANCE;
    }
}
