/*
 * Two volatile fields, a session start value and a flag, visible across threads.
 */
package com.ralnevan.insight.runtime.crashhook;

class SessionState {
    public volatile long sessionStart;
    public volatile int sessionFlag;

    public SessionState() {
    }
}
