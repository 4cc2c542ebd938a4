/*
 * Identifies a log group by five nullable strings and compares them by value, so instances can
 * serve as map or set keys.
 */
package apm.core.monitor.battery;

import android.text.TextUtils;

public class LogIdentity {
    public String name;
    public String version;
    public String scene;
    public String type;
    public String status;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // obj must be exactly LogIdentity; an instance of a subclass is never equal.
        if (LogIdentity.class != obj.getClass()) {
            return false;
        }
        LogIdentity logIdentity = (LogIdentity) obj;
        return TextUtils.equals(name, logIdentity.name)
                && TextUtils.equals(version, logIdentity.version)
                && TextUtils.equals(scene, logIdentity.scene)
                && TextUtils.equals(type, logIdentity.type)
                && TextUtils.equals(status, logIdentity.status);
    }

    @Override
    public final int hashCode() {
        // Sums the field hashes, counting null as 0, so equal objects get equal sums;
        // TextUtils.equals treats two nulls as equal. Swapping values between fields, such as name
        // "a" with version "b" against name "b" with version "a", gives the same sum.
        return (name == null ? 0 : name.hashCode())
                + (version == null ? 0 : version.hashCode())
                + (scene == null ? 0 : scene.hashCode())
                + (type == null ? 0 : type.hashCode())
                + (status == null ? 0 : status.hashCode());
    }
}
