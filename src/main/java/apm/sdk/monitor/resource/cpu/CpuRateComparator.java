package apm.sdk.monitor.resource.cpu;

import java.util.Comparator;

import apm.sdk.monitor.app.issue.ThreadCpuInfo;

public class CpuRateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Sorts in descending order of usage at two-decimal granularity. For example, 0.255 and
        // 0.25 differ by 0.5 after scaling, and flooring each scaled value makes them compare equal.
        return Double.compare(Math.floor(((ThreadCpuInfo.ThreadUsage) second).usage * 100.0d), Math.floor(((ThreadCpuInfo.ThreadUsage) first).usage * 100.0d));
    }
}
