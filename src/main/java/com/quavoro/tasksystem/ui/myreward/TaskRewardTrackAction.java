/*
 * Sends a "Task" analytics event through the activity's DAHelper page when invoked, choosing the
 * event ID from an integer type fixed at construction. The activity, label and type are captured
 * once and read on every call, so the same object can be invoked repeatedly and reports
 * identically each time. Several types share one event ID, and any type outside 0 to 10 falls to
 * the default ID.
 */
package com.quavoro.tasksystem.ui.myreward;

import com.quavoro.dalibrary.DAHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implemented as a Kotlin Function0 so it can be passed where a no-argument callback is expected;
 * invoke always returns Unit.INSTANCE.
 */
public final class TaskRewardTrackAction implements Function0 {
    /**
     * Selects the event ID: 0 to 10 have explicit cases, and any other value, negatives included,
     * uses task_1000076.
     */
    public final int type;
    /**
     * Source of the DAHelper page; getDaPage is called on every invoke, and the page is not held
     * here.
     */
    public final MyRewardActivity activity;
    /**
     * Passed unchanged as the third addEvent argument; the seven trailing arguments are always
     * null.
     */
    public final String label;

    /**
     * Parameter order (activity, label, type) differs from field order; only type decides the
     * event ID.
     */
    public TaskRewardTrackAction(MyRewardActivity myRewardActivity, String label, int type) {
        this.type = type;
        this.activity = myRewardActivity;
        this.label = label;
    }

    // Reports the "Task" event matching the given type
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Types 0, 2, 3, 6 and 10 all report task_1000078; 4 and 8 share task_1000073; 5 and 9
        // share task_1000074; 1 gives task_1000077 and 7 gives task_1000075. For example, type 8
        // with label "x" calls addEvent("Task", "task_1000073", "x") followed by seven nulls.
        switch (this.type) {
            case 0:
                MyRewardActivity myRewardActivity = this.activity;
                String label = this.label;
                DAHelper.DAPage dAPage = myRewardActivity.getDaPage();
                dAPage.addEvent("Task", "task_1000078", label, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 1:
                MyRewardActivity myRewardActivity2 = this.activity;
                String label2 = this.label;
                DAHelper.DAPage dAPage2 = myRewardActivity2.getDaPage();
                dAPage2.addEvent("Task", "task_1000077", label2, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 2:
                MyRewardActivity myRewardActivity3 = this.activity;
                String label3 = this.label;
                DAHelper.DAPage dAPage3 = myRewardActivity3.getDaPage();
                dAPage3.addEvent("Task", "task_1000078", label3, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 3:
                MyRewardActivity myRewardActivity4 = this.activity;
                String label4 = this.label;
                DAHelper.DAPage dAPage4 = myRewardActivity4.getDaPage();
                dAPage4.addEvent("Task", "task_1000078", label4, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 4:
                MyRewardActivity myRewardActivity5 = this.activity;
                String label5 = this.label;
                DAHelper.DAPage dAPage5 = myRewardActivity5.getDaPage();
                dAPage5.addEvent("Task", "task_1000073", label5, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 5:
                MyRewardActivity myRewardActivity6 = this.activity;
                String label6 = this.label;
                DAHelper.DAPage dAPage6 = myRewardActivity6.getDaPage();
                dAPage6.addEvent("Task", "task_1000074", label6, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 6:
                MyRewardActivity myRewardActivity7 = this.activity;
                String label7 = this.label;
                DAHelper.DAPage dAPage7 = myRewardActivity7.getDaPage();
                dAPage7.addEvent("Task", "task_1000078", label7, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 7:
                MyRewardActivity myRewardActivity8 = this.activity;
                String label8 = this.label;
                DAHelper.DAPage dAPage8 = myRewardActivity8.getDaPage();
                dAPage8.addEvent("Task", "task_1000075", label8, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 8:
                MyRewardActivity myRewardActivity9 = this.activity;
                String label9 = this.label;
                DAHelper.DAPage dAPage9 = myRewardActivity9.getDaPage();
                dAPage9.addEvent("Task", "task_1000073", label9, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 9:
                MyRewardActivity myRewardActivity10 = this.activity;
                String label10 = this.label;
                DAHelper.DAPage dAPage10 = myRewardActivity10.getDaPage();
                dAPage10.addEvent("Task", "task_1000074", label10, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 10:
                MyRewardActivity myRewardActivity11 = this.activity;
                String label11 = this.label;
                DAHelper.DAPage dAPage11 = myRewardActivity11.getDaPage();
                dAPage11.addEvent("Task", "task_1000078", label11, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
            // Reached for 11 and above and for any negative type, so an unlisted type still
            // records an event instead of failing.
            default:
                MyRewardActivity myRewardActivity12 = this.activity;
                String label12 = this.label;
                DAHelper.DAPage dAPage12 = myRewardActivity12.getDaPage();
                dAPage12.addEvent("Task", "task_1000076", label12, null, null, null, null, null, null, null);
                return Unit.INSTANCE;
        }
    }
}
