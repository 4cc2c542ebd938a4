package apm.core.monitor.insight;

import apm.core.monitor.insight.listener.ApmInsightListener;

/**
 * ApmInsightListener bound to its owning ApmInsightHolder.
 */
public class ApmInsightCallback implements ApmInsightListener {
    public final ApmInsightHolder owner;

    public ApmInsightCallback(ApmInsightHolder apmInsightHolder) {
        this.owner = apmInsightHolder;
    }
}
