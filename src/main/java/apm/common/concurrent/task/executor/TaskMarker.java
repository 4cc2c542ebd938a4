/*
 * An empty marker interface with no methods; implementing it only tags a type.
 */
package apm.common.concurrent.task.executor;

public interface TaskMarker {
}
