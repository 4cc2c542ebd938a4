/*
 * Holds the thresholds and switches for flagging abnormal CPU use: process speed limits for
 * foreground and background, a per-thread rate limit, per-scene speed maps and collection toggles.
 */
package cc.dd.ee.ee.dd;

import java.util.HashMap;

public class CpuExceptionConfig {
    /**
     * These are raw maps, so their key and value types are not checked at compile time.
     */
    public HashMap backSceneMaxSpeedMap;
    public HashMap foreSceneMaxSpeedMap;
    public boolean isCollectAllProcess;
    public boolean isCollectMainThread;
    public boolean isOpen;
    public double maxProcessBackCpuSpeed;
    public double maxProcessForeCpuSpeed;
    public double maxThreadCpuRate;

    /**
     * The output covers all eight fields; each map is rendered through its own toString, and a
     * null map prints as "null".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CpuExceptionConfig{isOpen=");
        sb.append(this.isOpen);
        sb.append(", isCollectMainThread=");
        sb.append(this.isCollectMainThread);
        sb.append(", maxProcessBackCpuSpeed=");
        sb.append(this.maxProcessBackCpuSpeed);
        sb.append(", maxProcessForeCpuSpeed=");
        sb.append(this.maxProcessForeCpuSpeed);
        sb.append(", maxThreadCpuRate=");
        sb.append(this.maxThreadCpuRate);
        sb.append(", isCollectAllProcess=");
        sb.append(this.isCollectAllProcess);
        sb.append(", backSceneMaxSpeedMap=");
        sb.append(this.backSceneMaxSpeedMap);
        sb.append(", foreSceneMaxSpeedMap=");
        sb.append(this.foreSceneMaxSpeedMap);
        sb.append("}");
        return sb.toString();
    }
}
