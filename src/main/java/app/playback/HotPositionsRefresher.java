package app.playback;

import com.quavoro.tv.ui.playback.adapter.HotPositionsAdapter;

/**
 * All modes do the same thing. Only the last row is rebound; no rows are added or removed.
 */
public final class HotPositionsRefresher implements Runnable {
    public final int switching_field;
    public final HotPositionsAdapter adapter;

    public HotPositionsRefresher(HotPositionsAdapter hotPositionsAdapter, int i) {
        this.switching_field = i;
        this.adapter = hotPositionsAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HotPositionsAdapter hotPositionsAdapter = this.adapter;
        switch (this.switching_field) {
            case 0:
                // Needs at least one item: with 5 items this refreshes position 4.
                hotPositionsAdapter.notifyItemChanged(hotPositionsAdapter.getItemCount() - 1);
                return;
            case 1:
                hotPositionsAdapter.notifyItemChanged(hotPositionsAdapter.getItemCount() - 1);
                return;
            default:
                hotPositionsAdapter.notifyItemChanged(hotPositionsAdapter.getItemCount() - 1);
                return;
        }
    }
}
