/*
 * When run, builds a page event keyed "init" with the current time, a duration of -1 and an empty
 * referrer, then passes it to the engine's page-event handling.
 */
package analytics.sdk.core.engine;

import ca.da.ca.identity.PageEvent;

public class InitEventRunnable implements Runnable {
    public final EventEngine engine;

    public InitEventRunnable(EventEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        PageEvent e = new PageEvent();
        e.pageKey = "init";
        e.setLocalTimeMs(System.currentTimeMillis());
        e.duration = -1L;
        e.referPageKey = "";
        engine.handlePageEvent(e);
    }
}
