/*
 * Attaches no extra user data to any crash type: getUserData returns null for each one.
 */
package apm.core.monitor.insight;

import com.ralnevan.insight.AttachUserData;
import com.ralnevan.insight.CrashType;

import java.util.Map;

public class NullUserDataProvider implements AttachUserData {
    @Override
    public final Map getUserData(CrashType crashType) {
        return null;
    }
}
