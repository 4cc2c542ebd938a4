/*
 * Routes info and error logs to one static sink, which by default is a logger that discards
 * everything.
 */
package cc.dd.ee.kk.dd;

/**
 * 日志工具类
 */
public class AppLog2 {
    /**
     * Public and non-final, so callers can swap in another LogSink.
     */
    public static NoopLogger sink = new NoopLogger();

    public static void logInfo(String tag, String msg) {
        sink.logInfo(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        sink.logError(tag, msg, throwable);
    }

    public static class NoopLogger implements LogSink {

        @Override
        public void logInfo(String tag, String msg) {

        }

        @Override
        public void logError(String tag, String msg, Throwable throwable) {

        }
    }
}
