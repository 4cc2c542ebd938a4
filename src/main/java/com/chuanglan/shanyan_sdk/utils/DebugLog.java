/*
 * Joins logging arguments into one string, each followed by "**", with every level guarded by a
 * static boolean flag from another class: verbose checks one flag, and debug, info, warn and error
 * all check a second.
 */
package com.chuanglan.shanyan_sdk.utils;

public class DebugLog {

    /**
     * A null array yields an empty string, and a null element is appended as "null", so (1, null)
     * gives "1**null**".
     */
    private static String joinArgs(Object... args) {
        StringBuilder sb = new StringBuilder();
        try {
            if (args != null) {
                for (Object arg : args) {
                    sb.append(arg).append("**");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static void logVerbose(String tag,Object... args) {
        if (o000O0oO.OooOO0_2.Oooooo) {
            joinArgs(args);
        }
    }

    public static void logDebug(String tag,Object... args) {
        if (o000O0oO.OooOO0_2.Oooooo0) {
            joinArgs(args);
        }
    }

    public static void logInfo(String tag,Object... args) {
        if (o000O0oO.OooOO0_2.Oooooo0) {
            joinArgs(args);
        }
    }

    public static void logWarn(String tag,Object... args) {
        if (o000O0oO.OooOO0_2.Oooooo0) {
            joinArgs(args);
        }
    }

    public static void logError(String tag,Object... args) {
        if (o000O0oO.OooOO0_2.Oooooo0) {
            joinArgs(args);
        }
    }
}
