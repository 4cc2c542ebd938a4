package analytics.sdk.core.engine;

/**
 * A TimedTask that keeps its own interval while a session is in the background, instead of
 * waiting for the network and retry rules of the foreground.
 */
public interface PeriodicTask {
}
