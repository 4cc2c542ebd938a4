/*
 * Collects the paths of log files written between two times, taking them from the VLog store, from
 * the TaltaLor instance, or from both, depending on the requested type.
 */
package apm.core.monitor.insight;

import com.ralnevan.insight.log.ILog;
import com.ralnevan.insight.log.VLog;

import java.util.ArrayList;
import java.util.List;

import cc.ee.cc.provider.ItemBase;

public class LogFileCollector implements ItemBase {
    public List<String> logFiles;

    /**
     * The result is also stored in logFiles. An unknown type, or a start not before end, returns
     * an empty list: for example, start 100 and end 100 skip every branch.
     */
    public final List collectLogFiles(long start, long end, String type) {
        logFiles = new ArrayList();
        if (start < end) {
            if ("alog".equals(type)) {
                // Flushes pending entries and waits one second before listing files; an interrupt
                // only prints the stack trace, and collection continues.
                VLog.flush();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                logFiles = VLog.getLogFiles(start, end);
            } else if ("taltalor".equals(type)) {
                ILog taltaLorLog = VLog.getInstance("TaltaLor");
                // A missing TaltaLor instance leaves the list empty.
                if (taltaLorLog != null) {
                    // The instance is flushed before its files from all processes are listed.
                    taltaLorLog.syncFlush();
                    logFiles = taltaLorLog.getFilesOfAllProcesses(start, end);
                }
            } else if ("alog_taltalor".equals(type)) {
                VLog.flush();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                List<String> alogLogFiles = VLog.getLogFiles(start, end);
                // The combined type lists alog files first, then TaltaLor files from all processes.
                logFiles.addAll(alogLogFiles);
                ILog taltaLorLog = VLog.getInstance("TaltaLor");
                if (taltaLorLog != null) {
                    taltaLorLog.syncFlush();
                    List<String> appFiles = taltaLorLog.getFilesOfAllProcesses(start, end);
                    logFiles.addAll(appFiles);
                }
            }
        }
        return logFiles;
    }
}
