/*
 * Holds a process-wide volatile debug flag, which is off by default.
 */
package apm.sdk.service;

public class DebugFlags {
  
  public static volatile boolean sDebug = false;
}
