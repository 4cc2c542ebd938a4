package apm.core.monitor.insight.listener;

/**
 * Marks an object that follows the APM Insight start; it is told nothing beyond being created with
 * its start task.
 */
public interface ApmInsightListener {
}
