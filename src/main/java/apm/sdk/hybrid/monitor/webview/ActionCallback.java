/*
 * Callback with one no-argument, no-result method, so a lambda can implement it.
 */
package apm.sdk.hybrid.monitor.webview;

public interface ActionCallback {
    void execute();
}
