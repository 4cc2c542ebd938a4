/*
 * Records a tracking event for one task on the HomeActivity's page tracker. The category is always
 * Task, the stored task ID is attached, and kind picks the event ID. Several kinds share an event
 * ID, so the event alone does not show which kind sent it.
 */
package com.quavoro.tasksystem.ui.home;

import com.quavoro.dalibrary.DAHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sends a page tracking event; {@code kind} selects the event id. */
public final class TrackPageEventAction implements Function0 {
    public final int kind;
    public final HomeActivity activity;
    public final String taskId;

    public TrackPageEventAction(HomeActivity homeActivity, String taskId, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
        this.taskId = taskId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeActivity homeActivity = this.activity;
        String taskId = this.taskId;
        // Kinds 3, 4, 6, 8 and 9 all send task_1000055, and kinds 2 and 11 both send task_1000051.
        // Kind 10 and any value above 11 or below 0 send task_1000050. For example, kind 7 sends
        // task_1000054 with the stored task ID.
        switch (this.kind) {
            case 0:
                // Only the category, event ID and task ID are set; the remaining seven arguments
                // are passed as null.
                homeActivity.getDaPage().addEvent("Task", "task_1000049", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 1:
                homeActivity.getDaPage().addEvent("Task", "task_1000052", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 2:
                homeActivity.getDaPage().addEvent("Task", "task_1000051", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 3:
                homeActivity.getDaPage().addEvent("Task", "task_1000055", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 4:
                homeActivity.getDaPage().addEvent("Task", "task_1000055", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 5:
                homeActivity.getDaPage().addEvent("Task", "task_1000053", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 6:
                homeActivity.getDaPage().addEvent("Task", "task_1000055", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 7:
                homeActivity.getDaPage().addEvent("Task", "task_1000054", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 8:
                homeActivity.getDaPage().addEvent("Task", "task_1000055", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 9:
                homeActivity.getDaPage().addEvent("Task", "task_1000055", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 10:
                homeActivity.getDaPage().addEvent("Task", "task_1000050", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 11:
                homeActivity.getDaPage().addEvent("Task", "task_1000051", taskId, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            default:
                homeActivity.getDaPage().addEvent("Task", "task_1000050", taskId, null, null, null, null, null, null, null);
                // Every branch returns Unit.INSTANCE, so invoke never yields null to a Kotlin
                // caller.
                return Unit.INSTANCE;
        }
    }
}
