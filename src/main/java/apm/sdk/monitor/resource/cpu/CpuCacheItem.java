/*
 * Accumulates CPU samples for one scene and scene type: running sums of rate and CPU stats, their
 * maxima, the sample count, and the time of the first sample. The sums are divided by times when
 * the item is reported. firstTs decides when the item is old enough to report.
 */
package apm.sdk.monitor.resource.cpu;

public class CpuCacheItem {
    public final long firstTs;
    public double metricCpuStats;
    public double metricMaxCpuStats;
    public double metricMaxRate;
    public double metricRate;
    public String sceneString;
    public final SceneType type;
    /**
     * Counts the samples in which at least one of the two values was non-negative, starting at
     * zero.
     */
    public int times;

    public CpuCacheItem(SceneType sceneType, long firstTs) {
        this.type = sceneType;
        this.firstTs = firstTs;
        this.times = 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CpuCacheItem{");
        sb.append("type=");
        sb.append(this.type);
        sb.append(", metricRate=");
        sb.append(this.metricRate);
        sb.append(", metricMaxRate=");
        sb.append(this.metricMaxRate);
        sb.append(", metricCpuStats=");
        sb.append(this.metricCpuStats);
        sb.append(", metricMaxCpuStats=");
        sb.append(this.metricMaxCpuStats);
        sb.append(", sceneString='");
        sb.append(this.sceneString);
        sb.append('\'');
        sb.append(", firstTs=");
        sb.append(this.firstTs);
        sb.append(", times=");
        sb.append(this.times);
        sb.append('}');
        return sb.toString();
    }

    /**
     * CpuCacheStore switches on ordinal, so MIX, FRONT and BACK must keep positions 0, 1 and 2 to
     * select the mix, front and back maps.
     */
    public enum SceneType {
        MIX,
        FRONT,
        BACK
    }
}
