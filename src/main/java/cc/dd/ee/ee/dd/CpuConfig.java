/*
 * Plain holder for CPU collection settings: foreground and background collection intervals, a
 * monitor interval and an upload switch, with a toString for logging.
 */
package cc.dd.ee.ee.dd;

public class CpuConfig {
    public long mBackCollectInterval;
    public boolean mEnableUpload;
    public long mFrontCollectInterval;
    public long mMonitorInterval;

    /**
     * Prints every field, with the foreground interval listed before the background one.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CpuConfig{mFrontCollectInterval=");
        sb.append(this.mFrontCollectInterval);
        sb.append(", mBackCollectInterval=");
        sb.append(this.mBackCollectInterval);
        sb.append(", mMonitorInterval=");
        sb.append(this.mMonitorInterval);
        sb.append(", mEnableUpload=");
        sb.append(this.mEnableUpload);
        sb.append('}');
        return sb.toString();
    }
}
