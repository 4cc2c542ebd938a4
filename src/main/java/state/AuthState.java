package state;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide state of the one-tap login flow: the gate that lets one login attempt start at a time, and the times
 * of its steps.
 */
public final class AuthState {
    /** Open until an attempt takes it; an attempt that fails opens it again. */
    public static final AtomicBoolean openAuthAllowed = new AtomicBoolean(true);
    /** Whether the login page has not been opened yet in this process. */
    public static volatile boolean firstOpenAuth = true;
    /** Uptime (ms) when the last attempt started. */
    public static volatile long startAuthUptime;
    /** Uptime (ms) when the login page was last asked for. */
    public static volatile long openAuthUptime;
    /** Wall time (ms) when the login page was last asked for. */
    public static volatile long openAuthTime;

    private AuthState() {
    }
}
