/*
 * Holds one battery log record in public mutable fields: whether the app was in the foreground,
 * the time, type and accumulated value, plus source, version and process details that callers fill
 * in after construction.
 */
package apm.core.monitor.battery;

public class BatteryLogEntity {
    public long id;
    public boolean front;
    public long time;
    public String type;
    public boolean status;
    public String scene;
    public long accumulation;

    public String source;
    public long versionId;
    public String processName;
    public boolean mainProcess;
    public String startUuid;

    /**
     * Sets only the four measured values; id, status, scene and the process fields keep their
     * defaults until they are assigned.
     */
    public BatteryLogEntity(boolean front, String type, long time, long accumulation) {
        this.front = front;
        this.time = time;
        this.type = type;
        this.accumulation = accumulation;
    }

    @Override
    public final String toString() {
        // deleteFlag is printed as the constant false, since the class has no such field.
        return "BatteryLogEntity{"
                + "id=" + id
                + ", front=" + front
                + ", time=" + time
                + ", type='" + type + '\''
                + ", status=" + status
                + ", scene='" + scene + '\''
                + ", accumulation=" + accumulation
                + ", source='" + source + '\''
                + ", versionId=" + versionId
                + ", processName='" + processName + '\''
                + ", mainProcess=" + mainProcess
                + ", startUuid='" + startUuid + '\''
                + ", deleteFlag=" + false
                + '}';
    }

    public BatteryLogEntity() {
    }
}
