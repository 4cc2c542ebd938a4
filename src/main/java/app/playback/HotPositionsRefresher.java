/*
 * Redraws the last row of a HotPositionsAdapter by calling notifyItemChanged at getItemCount() -
 * 1, and all three modes do the same thing.
 */
package app.playback;

import com.quavoro.tv.ui.playback.adapter.HotPositionsAdapter;

public final class HotPositionsRefresher implements Runnable {
    public final int mode;
    public final HotPositionsAdapter adapter;

    public HotPositionsRefresher(HotPositionsAdapter hotPositionsAdapter, int mode) {
        this.mode = mode;
        this.adapter = hotPositionsAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // The count is read when the task runs, not when it is posted: with 5 items row 4
                // is refreshed, and with none the position passed is -1.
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
