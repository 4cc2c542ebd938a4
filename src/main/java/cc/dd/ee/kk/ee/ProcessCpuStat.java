/*
 * Returns this process's CPU time, the sum of utime and stime read from its /proc stat file, or -1
 * on any failure.
 */
package cc.dd.ee.kk.ee;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessCpuStat {
    public static long getProcessCpuTime() {
        int PID = android.os.Process.myPid();
        BufferedReader reader = null;
        long result;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + PID + "/stat")), 1000);
            String line = reader.readLine();
            reader.close();
            String[] cpu = line.split(" ");
            // 第 14、15 个字段为 utime 与 stime
            result = Long.parseLong(cpu[13]) + Long.parseLong(cpu[14]);
        } catch (Throwable e) {
            // Any failure, such as an unreadable file, a null line, a short field array or a
            // non-numeric field, yields -1.
            result = -1L;
        } finally {
            try {
                reader.close();
            } catch (Throwable ignored) {
            }
        }
        return result;
    }
}
