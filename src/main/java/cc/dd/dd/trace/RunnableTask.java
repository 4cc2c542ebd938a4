/*
 * Runnable implementation with a single run method and no fields.
 */
package cc.dd.dd.trace;

public class RunnableTask implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
