/*
 * Posted task that refreshes only the final row of a RecruitingSessionsAdapter; every mode value
 * takes the same action.
 */
package app.playback;

import com.quavoro.tv.ui.playback.adapter.RecruitingSessionsAdapter;

public final class RecruitingSessionsRefresher implements Runnable {
    public final int mode;
    public final RecruitingSessionsAdapter adapter;

    public RecruitingSessionsRefresher(RecruitingSessionsAdapter recruitingSessionsAdapter, int mode) {
        this.mode = mode;
        this.adapter = recruitingSessionsAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // The position is taken from the adapter's size at run time, so rows added after
                // posting move the target: 3 items refresh row 2, and an empty list passes -1.
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                return;
            case 1:
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                return;
            default:
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                return;
        }
    }
}
