/*
 * Holds one process-wide mutable flag in a plain static field, which is neither volatile nor
 * synchronized.
 */
package com.ralnevan.insight.crash;

public class ReportState {
    public static boolean enabled;
}
