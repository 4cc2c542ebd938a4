package app.playback;

import com.quavoro.tv.ui.playback.adapter.RecruitingSessionsAdapter;

/**
 * Every mode rebinds only the last row. This suits a trailing row whose state changes while the
 * list itself keeps the same size.
 */
public final class RecruitingSessionsRefresher implements Runnable {
    public final int switching_field;
    public final RecruitingSessionsAdapter adapter;

    public RecruitingSessionsRefresher(RecruitingSessionsAdapter recruitingSessionsAdapter, int i) {
        this.switching_field = i;
        this.adapter = recruitingSessionsAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecruitingSessionsAdapter recruitingSessionsAdapter = this.adapter;
        switch (this.switching_field) {
            case 0:
                // Position is the count minus one, so 3 items refresh position 2. The adapter must
                // not be empty.
                recruitingSessionsAdapter.notifyItemChanged(recruitingSessionsAdapter.getItemCount() - 1);
                return;
            case 1:
                recruitingSessionsAdapter.notifyItemChanged(recruitingSessionsAdapter.getItemCount() - 1);
                return;
            default:
                recruitingSessionsAdapter.notifyItemChanged(recruitingSessionsAdapter.getItemCount() - 1);
                return;
        }
    }
}
