package cc.dd.dd.prefs;

/**
 * Where the monitoring SDK reads the device's and user's ids from. Each id is null where the
 * provider has none.
 */
public interface DeviceIdProvider {
    default String getOaid() {
        return null;
    }

    default String getImei() {
        return null;
    }

    default String getSerial() {
        return null;
    }

    String getDid();

    String getUserId();

    default String getAbSdkVersion() {
        return null;
    }

    default String getUserUniqueId() {
        return null;
    }

    default String getSsid() {
        return null;
    }
}
