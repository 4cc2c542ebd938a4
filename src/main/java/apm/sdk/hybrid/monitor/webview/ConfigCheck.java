/*
 * One boolean query method, so a lambda or method reference can supply it.
 */
package apm.sdk.hybrid.monitor.webview;

public interface ConfigCheck {
    boolean  isEnabled();
}
