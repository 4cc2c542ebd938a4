/*
 * Record of one thread seen using high CPU, holding its CPU times, usage, nice value, state and
 * weight, with identity defined by thread id and name alone.
 */
package cc.dd.ee.ee.ee;

import java.util.Objects;

/**
 * Metadata describing a specific instance of a high-CPU thread incident.
 */
public class ThreadExceptionItem {
    public long processCpuTime;
    public int threadId;
    public String threadName;
    public long threadCpuTime;
    public String threadState;
    public int nice;
    public double cpuUsage;
    public String weight;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadExceptionItem)) {
            return false;
        }
        ThreadExceptionItem threadExceptionItem = (ThreadExceptionItem) obj;
        // Only id and name count, so two samples of the same thread with different CPU figures are
        // equal; the receiver's threadName must not be null.
        if (this.threadId == threadExceptionItem.threadId && this.threadName.equals(threadExceptionItem.threadName)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps hash-based sets and maps
        // consistent.
        return Objects.hash(Integer.valueOf(this.threadId), this.threadName);
    }

    @Override
    public final String toString() {
        // threadState is left out of the output, and threadName is wrapped in single quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("ThreadExceptionItem{threadId=");
        sb.append(this.threadId);
        sb.append(", threadName='");
        char c = '\'';
        sb.append(this.threadName);
        sb.append(c);
        sb.append(", threadCpuTime=");
        sb.append(this.threadCpuTime);
        sb.append(", processCpuTime=");
        sb.append(this.processCpuTime);
        sb.append(", cpuUsage=");
        sb.append(this.cpuUsage);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", nice=");
        sb.append(this.nice);
        sb.append('}');
        return sb.toString();
    }
}
