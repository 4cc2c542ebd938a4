package com.ralnevan.insight;

/**
 * Version of the crash SDK, sent in every report header.
 */
public final class AppConstants {
    public static final int value = 30603;

    public static final String versionName = "3.6.3";

    private AppConstants() {
    }
}
