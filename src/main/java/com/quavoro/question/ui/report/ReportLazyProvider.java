/*
 * Supplies values for the report screen on demand, with the mode chosen at construction deciding
 * which. It returns a reason adapter, starts the view model's report-reason load once, or reads
 * the target id, user id or type from the launching intent.
 */
package com.quavoro.question.ui.report;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.quavoro.ktutils.core.CoroutineExtKt;
import com.quavoro.ktutils.core.LaunchCatchLazy;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public final class ReportLazyProvider implements Function0 {
    public final int mode;
    public final ReportActivity activity;

    public ReportLazyProvider(ReportActivity reportActivity, int i) {
        this.mode = i;
        this.activity = reportActivity;
    }

    @Override
    public final Object invoke() {
        final ReportActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                return new ResAdapterReason(new ReportEventHandler(activity, 3));
            case 1:
                final ReportVM vm = activity.getViewModel();
                // The load runs in the view model's scope; the handle is passed to the view model
                // for progress tracking, and the catch handler is added before launch() is called.
                LaunchCatchLazy lazy = CoroutineExtKt.launchCatchLazy(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, new ReportVM$getReportReason$1(vm, null));
                vm.onProgress(lazy);
                lazy.catchHandlers.add(new ReportVM$getReportReason$2(vm, null));
                lazy.launch();
                return Unit.INSTANCE;
            case 2:
                Intent intent = activity.getIntent();
                if (intent != null) {
                    // Missing extras default to -1; a null intent gives null for the id and user
                    // but -1 for the type.
                    return Long.valueOf(intent.getLongExtra("key_target_id", -1L));
                }
                return null;
            case 3:
                Intent intent2 = activity.getIntent();
                if (intent2 != null) {
                    return intent2.getStringExtra("key_user_id");
                }
                return null;
            default:
                Intent intent3 = activity.getIntent();
                if (intent3 != null) {
                    return Integer.valueOf(intent3.getIntExtra("key_type", -1));
                }
                return Integer.valueOf(-1);
        }
    }
}
