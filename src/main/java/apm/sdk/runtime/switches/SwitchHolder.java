/*
 * Holds a static, reassignable switches instance, initially one whose shown checks all return
 * false.
 */
package apm.sdk.runtime.switches;

public class SwitchHolder {
  
  public static MonitorSwitches sDefaultSwitches = new DisabledSwitches();
}
