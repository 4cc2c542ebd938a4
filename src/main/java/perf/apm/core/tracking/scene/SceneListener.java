/*
 * Base for scene listeners: start and stop toggle the running flag, and isRunning returns false
 * unless a subclass overrides it.
 */
package perf.apm.core.tracking.scene;

public abstract class SceneListener {
    public boolean running;

    public void start(String scene) {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return false;
    }
}
