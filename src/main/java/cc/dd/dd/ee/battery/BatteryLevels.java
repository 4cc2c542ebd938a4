/*
 * Holds three mutable static settings, each starting at three.
 */
package cc.dd.dd.ee.battery;

public class BatteryLevels {

    public static int maxRetries = 3;

    public static int maxAttempts = 3;

    public static int batchSize = 3;
}
