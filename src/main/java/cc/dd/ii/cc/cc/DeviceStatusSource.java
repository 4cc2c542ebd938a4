/*
 * Declares the snapshot type carrying one reading of battery, thermal, power-save and platform
 * state.
 */
package cc.dd.ii.cc.cc;

public interface DeviceStatusSource {

    class Snapshot {
        public boolean charging;
        public int batteryLevel;
        public float temperature;
        public int thermalStatus;
        public int powerSaveMode;
        public String platform;
    }
}
