/*
 * Runnable that hands off to DelayedInitializer.execute whenever a scheduler runs it.
 */
package perfmon.core.runtime.trace.launch;

public class DelayedInitTask implements Runnable {

    @Override
    public final void run() {
        DelayedInitializer.execute();
    }
}
