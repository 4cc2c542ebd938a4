/*
 * Describes a runnable with a start delay and an optional period; a positive period makes it
 * repeat, zero or less runs it once.
 */
package cc.dd.ee.kk.ff;

public abstract class DelayedTask implements Runnable {
    public final long delayMillis;
    public final long periodMillis;
    public boolean repeating;

    public DelayedTask(long delay) {
        this(delay, 0L);
    }

    public DelayedTask(long delay, long period) {
        delayMillis = delay;
        periodMillis = period;
        repeating = period > 0;
    }
}
