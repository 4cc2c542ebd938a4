package com.ralnevan.insight.runtime;

import com.ralnevan.insight.util.FileUtils;

/**
 * CPU time a thread of this process has used, from /proc/self/task/<tid>/stat.
 */
public final class ThreadCpuTimer {
    /** Clock ticks per second of the kernel's CPU counters. */
    private static final long TICKS_PER_SECOND = 100;

    private ThreadCpuTimer() {
    }

    /**
     * User plus system time in ms; throws when the thread's stat cannot be read.
     */
    public static long getCpuTime(int tid) throws Exception {
        String stat = FileUtils.readFile("/proc/self/task/" + tid + "/stat");
        // Fields after the command name (which may hold spaces) start after the last ')'.
        String[] fields = stat.substring(stat.lastIndexOf(')') + 2).trim().split("\\s+");
        long ticks = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        return ticks * 1000 / TICKS_PER_SECOND;
    }
}
