/*
 * Turns BaseLogger calls into LogRecord objects. Each record carries the level, flags, current
 * thread name, throwable, and the formatted tags and message, and is then flushed and recycled.
 */
package com.bytedance.applog.log;

import java.util.List;

public class NativeLogger extends BaseLogger {
    /**
     * The no-argument constructor keeps this default tag.
     */
    private String tag = "NativeLoggerImpl";

    public NativeLogger() {
    }

    public NativeLogger(String tag) {
        this.tag = tag;
    }

    @Override
    protected void emitLog(int level, int flags, List<String> tags, Throwable throwable, String message, Object... args) {
        // The message and its args are formatted here, on the calling thread, whose name is also
        // captured.
        LogRecord logRecord = LogRecord
                .builder()
                .level(level)
                .flags(flags)
                .threadName(Thread.currentThread().getName())
                .throwable(throwable)
                .tags(formatTags(tags))
                .message(formatMessage(message, args))
                .build();
        // Every priority, including unlisted ones, flushes the record and only then recycles it,
        // so its contents are written out before being released.
        switch (logRecord.getPriority()) {
            case 0: {
                logRecord.flush();
                logRecord.recycle();
                break;
            }
            case 2: {
                logRecord.flush();
                logRecord.recycle();
                break;
            }
            case 3: {
                logRecord.flush();
                logRecord.recycle();
                break;
            }
            case 4:
            case 5:
            default: {
                logRecord.flush();
                logRecord.recycle();
                break;
            }
        }
    }
}
