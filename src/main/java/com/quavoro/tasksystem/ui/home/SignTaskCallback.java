/*
 * Routes a HomeActivity to a sign task's destination when invoked. It passes the task ID, the sign
 * URL from the given SignData and the task's canRequest flag to forwardToRoute. It returns Unit so
 * it can stand in for a Kotlin no-argument lambda.
 */
package com.quavoro.tasksystem.ui.home;

import com.quavoro.tasksystem.model.TaskModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignTaskCallback implements Function0 {
    public final HomeActivity activity;
    public final TaskModel.Task task;
    public final TaskModel.Task.SignData signData;

    public SignTaskCallback(HomeActivity homeActivity, TaskModel.Task task, TaskModel.Task.SignData signData) {
        this.activity = homeActivity;
        this.task = task;
        this.signData = signData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TaskModel.Task task = this.task;
        this.activity.forwardToRoute(task.getTaskId(), this.signData.getSignUrl(), task.getCanRequest());
        return Unit.INSTANCE;
    }
}
