/*
 * When run, dispatches the engine's pending event, reaching the engine through the launch task
 * that posted it.
 */
package analytics.sdk.core.engine;

public class PostLaunchRunnable implements Runnable {
    public final LaunchEventTask task;

    public PostLaunchRunnable(LaunchEventTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        EventEngine engine = task.engine;
        engine.dispatchEvent(engine.pendingEvent);
    }
}
