package com.ralnevan.insight;

/**
 * The kinds of report. CrashDispatcher picks a processor by ordinal and CrashObserver reads the
 * first three by ordinal, so the order is fixed.
 */
public enum CrashType {
    LAUNCH("launch"),
    JAVA("java"),
    NATIVE("native"),
    OOM("oom"),
    CUSTOM("custom"),
    ANR("anr"),
    BLOCK("block"),
    ENSURE("ensure"),
    DART("dart"),
    CUSTOM_JAVA("custom_java"),
    GAME("game"),
    ALL("all"),
    EXIT("exit"),
    PORTRAIT("portrait");

    /** The event type the server files the report under. */
    public final String name;

    CrashType(String name) {
        this.name = name;
    }
}
