/*
 * Reads process and device figures from /proc, /sys and the runtime: process CPU time, clock
 * ticks, heap limit, CPU count and the per-CPU frequency-state times. Clock ticks, max memory and
 * CPU count are computed once and kept in static fields, where -1 or 0 means not yet known.
 * getProcessCpuTime returns clock ticks, which getClockTicks can convert to seconds. Failures are
 * swallowed and reported as -1 results rather than exceptions, except in readFileToString, which
 * throws IOException.
 */
package cc.dd.dd.util;

import android.system.Os;
import android.system.OsConstants;

import monitor.core.common.util.report.ReportUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SystemInfo {
    public static long cachedClockTicks = -1L;

    public static long cachedMaxMemory = -1L;

    /**
     * Zero means not counted yet or the count failed; it is written only inside the lock on
     * SystemInfo.class.
     */
    public static int cpuCount;

    /**
     * 获取进程 cpu 时间.
     * @return cpu time
     */
    public static long getProcessCpuTime() {
        int pid = android.os.Process.myPid();
        long time;
        String statFile = "/proc/" + pid + "/stat";
        BufferedReader statReader = null;
        try {
            statReader =
                    new BufferedReader(new InputStreamReader(new FileInputStream(statFile)), 1000);
            String statLine = statReader.readLine();
            statReader.close();
            // Splits on single spaces and takes 0-based fields 13 to 16: user time, system time,
            // and the user and system times of waited-for children. E.g. 120 + 30 + 0 + 0 gives
            // 150 ticks.
            String[] statSplits = statLine.split(" ");
            long utime = Long.parseLong(statSplits[13]);
            long stime = Long.parseLong(statSplits[14]);
            long cutime = Long.parseLong(statSplits[15]);
            long cstime = Long.parseLong(statSplits[16]);
            time = utime + stime + cutime + cstime;
        } catch (Throwable ignore) {
            // Any failure, including a missing file, a short line or a bad number, gives -1.
            time = -1L;
        } finally {
            ReportUtils.closeIgnoringErrors(statReader);
        }
        return time;
    }

    /**
     * Reads the given file at once
     *
     * @param filePath path of the file
     * @return the file data
     */
    public static String readFileToString(String filePath) throws IOException {
        File file = new File(filePath);

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            BufferedReader br = null;
            StringBuilder sb = new StringBuilder();
            try {
                br = new BufferedReader(new InputStreamReader(fis));
                String line;
                // Each line is terminated again with '\n', so a last line without a newline gains
                // one and CRLF endings become '\n'; an empty file returns an empty string.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append('\n');
                }
                return sb.toString();
            } finally {
                if (br != null) {
                    br.close();
                }
            }
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }

    public static long getClockTicks() {
        if (cachedClockTicks == -1L) {
            long clockTicks = Os.sysconf(OsConstants._SC_CLK_TCK);
            // A non-positive sysconf result is replaced by 100 ticks per second, and the value is
            // computed only once.
            cachedClockTicks = clockTicks > 0 ? clockTicks : 100L;
        }
        return cachedClockTicks;
    }

    public static long getMaxMemory() {
        if (cachedMaxMemory == -1L) {
            try {
                // If maxMemory throws, the field stays -1 and the lookup runs again on the next
                // call.
                cachedMaxMemory = Runtime.getRuntime().maxMemory();
            } catch (Exception e) {
                // ignore
            }
        }
        return cachedMaxMemory;
    }

    /**
     * 获取所有 CPU 在各频率下累计时间之和.
     * @return 累计时间
     */
    public static long getCpuTotalFrequency() {
        // 1. Figure out the CPU count first
        synchronized (SystemInfo.class) {
            // Counts the lines beginning with "processor" in /proc/cpuinfo; the lock makes a
            // concurrent first caller wait and then see the stored count, while a count of zero or
            // a failure is retried on the next call.
            if (cpuCount == 0) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader("/proc/cpuinfo"), 50);

                    int processorCount = 0;
                    String line;
                    while((line = reader.readLine()) != null) {
                        if (line.startsWith("processor")) {
                            ++processorCount;
                        }
                    }
                    reader.close();
                    cpuCount = processorCount;
                } catch (Throwable throwable) {
                    // don't care what happened...
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (Throwable innerThrowable) {
                        //  don't care
                    }
                }
            }
        }
        if (cpuCount <= 0) {
            return -1L;
        }

        // 2. Sum up the time spent at each frequency; the sum starts at -1
        long freqSum = -1L;
        // Adds the second column of every line with exactly two whitespace-separated fields and
        // stops a file at its first empty line; e.g. lines "300000 10" and "600000 5" on a single
        // CPU give -1 + 10 + 5 = 14.
        for (int freqIndex = 0; freqIndex < cpuCount; freqIndex++) {
            BufferedReader reader = null;
            try {
                String filePath = "/sys/devices/system/cpu/cpu" + freqIndex + "/cpufreq/stats/" +
                        "time_in_state";
                reader = new BufferedReader(new FileReader(filePath), 50);

                String line;
                while((line = reader.readLine()) != null) {
                    if (line.isEmpty()) {
                        break;
                    }
                    String[] parts = line.split("\\s+");
                    if (parts.length != 2) {
                        continue;
                    }
                    long freq = Long.parseLong(parts[1]);
                    freqSum += freq;
                }
                reader.close();
            } catch (Throwable throwable) {
                // don't care what happened...
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Throwable innerThrowable) {
                    //  don't care
                }
                // A read or parse failure on any CPU ends the loop and returns whatever was summed
                // so far, which is the starting -1 if the first CPU fails.
                break;
            }
        }

        // 3. Return the sum
        return freqSum;
    }
}
