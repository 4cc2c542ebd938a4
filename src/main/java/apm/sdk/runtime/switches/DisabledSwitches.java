package apm.sdk.runtime.switches;

/**
 * <p>This class implements all methods of the {@link MonitorSwitches} interface,
 * disabling all switches.
 */
public class DisabledSwitches implements MonitorSwitches {

  /**
   * Checks whether a service is allowed.
   * 
   * @param serviceName Name of the service to check.
   * @return false, meaning the service is disabled.
   */
  @Override
  public final boolean isAllowedService(String serviceName) {
    // Every query returns false for any argument, null included, and each method is final, so a
    // subclass cannot turn one switch back on.
    return false;
  }

  /**
   * Checks whether an event is allowed.
   * 
   * @param serviceName Name of the service.
   * @param eventName Name of the event to check.
   * @return false, meaning the event is disabled.
   */
  @Override
  public final boolean isAllowedEvent(String serviceName, String eventName) {
    return false;
  }

  /**
   * Checks whether sampling is enabled for a service.
   * 
   * @param serviceType Type of service.
   * @return false, meaning sampling is disabled.
   */
  @Override
  public final boolean isSamplingEnabled(String serviceType) {
    return false;
  }

  /**
   * Checks whether monitoring is enabled for a service.
   * 
   * @param serviceType Type of service.
   * @return false, meaning monitoring is disabled.
   */
  @Override
  public final boolean isMonitorEnabled(String serviceType) {
    return false;
  }

  /**
   * Checks whether a log type is enabled.
   * 
   * @param logType Type of log.
   * @return false, meaning the log type is disabled.
   */
  @Override
  public final boolean getLogTypeSwitch(String logType) {
    return false;
  }

  /**
   * Checks whether a service is enabled.
   * 
   * @param serviceName Name of the service.
   * @return false, meaning the service is disabled.
   */
  @Override
  public final boolean getServiceSwitch(String serviceName) {
    return false;
  }
}
