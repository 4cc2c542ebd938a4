/*
 * Has no behaviour of its own in this class; its only state is the task passed to the constructor.
 */
package apm.core.monitor.insight;

import apm.core.monitor.insight.listener.ApmInsightListener;

/**
 * ApmInsightListener bound to its owning ApmInsightInitTask.
 */
public class ApmInsightCallback implements ApmInsightListener {
    public final ApmInsightInitTask owner;

    public ApmInsightCallback(ApmInsightInitTask apmInsightHolder) {
        this.owner = apmInsightHolder;
    }
}
