/*
 * DeviceIdProvider with no identifiers: each of its five getters returns null, so callers receive
 * every value as absent.
 */
package cc.dd.dd.prefs;

public class NullDeviceInfo implements DeviceIdProvider {
    @Override
    public final String getOaid() {
        return null;
    }

    @Override
    public final String getImei() {
        return null;
    }

    @Override
    public final String getSerial() {
        return null;
    }

    @Override
    public final String getDid() {
        return null;
    }

    @Override
    public final String getUserId() {
        return null;
    }
}
