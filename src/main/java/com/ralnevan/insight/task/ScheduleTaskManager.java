/*
 * Builds a list of handler tasks, adding a device id check only in the main process, and posts
 * each task to its own handler when executeAll runs.
 */
package com.ralnevan.insight.task;

import android.content.Context;
import android.os.Handler;

import com.ralnevan.insight.util.FallbackReporter;
import com.ralnevan.insight.util.ProcessUtils;

import java.util.ArrayList;

public final class ScheduleTaskManager {

    public ArrayList tasks;

    public static ScheduleTaskManager create(Context context, Handler handler) {
        ScheduleTaskManager taskManager = new ScheduleTaskManager();
        taskManager.tasks = new ArrayList<HandlerTask>(3);
        if (ProcessUtils.isMainProcess(context)) {
            taskManager.tasks.add(new DeviceIdTask(15000, handler));
        }
        return taskManager;
    }


    public final void executeAll() {
        ArrayList list = tasks;
        FallbackReporter.log("[ScheduleTaskManager] execute, task size=" + list.size());
        // Each task is posted immediately, ignoring its delayMillis. Errors from posting are
        // swallowed so that one task cannot stop the rest.
        for (HandlerTask task : (ArrayList<HandlerTask>) list) {
            try {
                task.handler.post(task);
            } catch (Throwable ignored) {
            }
        }
    }
}
