/*
 * ApmListener implementation that adds no members of its own.
 */
package sdk.apm.core;

import cc.dd.stats.ApmListener;

public class NoopApmListener implements ApmListener {
}
