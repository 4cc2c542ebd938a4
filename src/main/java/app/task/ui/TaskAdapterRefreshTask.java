/*
 * Asks the task adapter to rebind its last item when run. All three index cases make the same
 * call.
 */
package app.task.ui;

import com.quavoro.tasksystem.ui.home.adapter.TaskAdapter;

public final class TaskAdapterRefreshTask implements Runnable {
    public final int index;
    public final TaskAdapter adapter;

    public TaskAdapterRefreshTask(TaskAdapter taskAdapter, int index) {
        this.index = index;
        this.adapter = taskAdapter;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                TaskAdapter taskAdapter = this.adapter;
                // getItemCount() - 1 is the last position: with 5 items position 4 is refreshed,
                // and an empty adapter passes -1.
                taskAdapter.notifyItemChanged(taskAdapter.getItemCount() - 1);
                return;
            case 1:
                TaskAdapter taskAdapter2 = this.adapter;
                taskAdapter2.notifyItemChanged(taskAdapter2.getItemCount() - 1);
                return;
            default:
                TaskAdapter taskAdapter3 = this.adapter;
                taskAdapter3.notifyItemChanged(taskAdapter3.getItemCount() - 1);
                return;
        }
    }
}
