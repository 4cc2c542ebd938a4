/*
 * Posts a data report task on the background executor's handler. Each run gathers the device's
 * common params and uploads a freshly created entity.
 */
package com.ralnevan.insight.task;

import android.os.Handler;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.runtime.BackgroundExecutor;
import com.ralnevan.insight.runtime.DataUploader;

import java.util.Map;

public class DataReportTask extends HandlerTask {

    public static final Runnable reportRunnable = new Runnable() {
        @Override
        public final void run() {
            // Pending copies of this runnable are removed before the task is posted, so repeated
            // schedule calls that have not run yet are dropped.
            BackgroundExecutor.getInstance().handler.removeCallbacks(this);
            BackgroundExecutor.getInstance().post(new DataReportTask(30000, BackgroundExecutor.getInstance().handler));
        }
    };

    public DataReportTask(long delayMillis, Handler handler) {
        super(delayMillis, handler);
    }

    /**
     * 100ms后执行第一次数据上报
     */
    public static void schedule() {
        BackgroundExecutor.getInstance().postDelayed(reportRunnable, 100);
    }

    @Override
    public final void run() {
        Map params = null;
        try {
            params = ApmInsightContext.getDeviceInfo().getCommonParams();
        } catch (Throwable ignored) {
        }
        try {
            DataUploader.getInstance().upload(params, EntityBuilder.create());
        } catch (Throwable ignored) {
        }
    }
}
