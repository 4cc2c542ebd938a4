/*
 * Holds a fixed record of one heap dump: the dump file, a reference name, a debug flag, two
 * timestamps, the watch, GC and dump durations in milliseconds, and a shrink file path. Callers
 * fill the mutable Builder, then pass it to the constructor, which snapshots its values.
 */
package cc.dd.hh.gg;

import java.io.File;
import java.io.Serializable;

public final class HeapDumpReport implements Serializable {
    public final File heapDumpFile;
    public final String referenceName;
    public final boolean isDebug;
    public final long currentTime;
    public final long sidTime;

    public final long watchDurationMs;
    public final long gcDurationMs;
    public final long heapDumpDurationMs;
    public final String shrinkFilePath;

    /**
     * Copies every Builder field once, so later changes to the Builder do not alter this report,
     * though the File object itself is shared by reference.
     */
    public HeapDumpReport(Builder heapDumpBuilder) {
        this.isDebug = heapDumpBuilder.isDebug;
        this.currentTime = heapDumpBuilder.currentTime;
        this.sidTime = heapDumpBuilder.sidTime;
        this.heapDumpFile = heapDumpBuilder.heapDumpFile;
        this.referenceName = heapDumpBuilder.referenceName;
        this.watchDurationMs = heapDumpBuilder.watchDurationMs;
        this.shrinkFilePath = heapDumpBuilder.shrinkFilePath;
        this.gcDurationMs = heapDumpBuilder.gcDurationMs;
        this.heapDumpDurationMs = heapDumpBuilder.heapDumpDurationMs;
    }

    @Override
    public final String toString() {
        // Calls getPath() on heapDumpFile, so a report built with the Builder's default null file
        // throws NullPointerException here. length() reports 0 when the file does not exist, and
        // the three durations print with an ms suffix.
        return " heapDumpFilePath " + heapDumpFile.getPath() + "\n"
                + " heapDumpFileSize " + heapDumpFile.length() + "\n"
                + " referenceName " + referenceName + "\n"
                + " isDebug " + isDebug + "\n"
                + " currentTime " + currentTime + "\n"
                + " sidTime " + sidTime + "\n"
                + " watchDurationMs " + watchDurationMs + "ms\n"
                + " gcDurationMs " + gcDurationMs + "ms\n"
                + " shrinkFilePath " + shrinkFilePath + "\n"
                + " heapDumpDurationMs " + heapDumpDurationMs + "ms\n";

    }


    /**
     * Public mutable fields with defaults: no file, debug true, empty reference name, zero
     * durations and a null shrink path. Both timestamps start at 0 unless set.
     */
    public static final class Builder {
        public File heapDumpFile = null;
        public boolean isDebug = true;
        public long currentTime;
        public long sidTime;
        public String referenceName = "";

        public long watchDurationMs = 0;
        public long gcDurationMs = 0;
        public long heapDumpDurationMs = 0;
        public String shrinkFilePath;
    }
}
