/*
 * Formats debug log messages gated by DebugFlags.enabled. logException builds its message, with
 * the exception's stack trace on a new line, before checking the flag, while log formats only when
 * the flag is on.
 */
package cc.dd.hh.dd;

import android.util.Log;

/**
 * 跟日志输出相关的方法
 */
public final class DebugLog {

    public interface LogSink {
    }

    /**
     * 空实现
     */
    public static class NoOpLogSink implements LogSink {
    }

    /**
     * debug模式下格式化错误日志, 包含调用栈
     */
    public static void logException(Exception ex, String format, Object... args) {
        // String.format throws if the args do not fit the format, even with debug off.
        final String msg = String.format(format, args) + "\n" + Log.getStackTraceString(ex);

        if (DebugFlags.enabled) {
            final String formatMsg = msg;
            if (formatMsg.length() >= 4000) {
                for (String line : formatMsg.split("\n", -1)) {
                    // noop
                }
            }
        }
    }

    public static void log(String format, Object... args) {
        if (DebugFlags.enabled) {
            final String msg = String.format(format, args);
            if (msg.length() >= 4000) {
                for (String line : msg.split("\n", -1)) {
                    // noop
                }
            }
        }
    }
}
