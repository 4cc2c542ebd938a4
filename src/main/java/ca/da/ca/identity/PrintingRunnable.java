/*
 * Each run raises a NullPointerException through throw null and prints its stack trace.
 */
package ca.da.ca.identity;

/**
 * 运行时打印所抛出异常的Runnable
 */
public class PrintingRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
