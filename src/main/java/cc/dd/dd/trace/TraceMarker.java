/*
 * Empty interface with no methods or constants.
 */
package cc.dd.dd.trace;

public interface TraceMarker {
}
