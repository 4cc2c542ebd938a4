package com.ralnevan.insight;

import java.util.Map;

/**
 * Data of the app's own that a report of the given type carries (null for none).
 */
public interface AttachUserData {
    Map getUserData(CrashType crashType);
}
