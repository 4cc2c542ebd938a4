/*
 * Holds the timing of one connection trace plus a three-step state: READY, then SENT, then
 * COMPLETE. The timing setters write only while the span is not COMPLETE. toString returns the
 * metrics' text.
 */
package sdk.apm.core.trace.net.span;

import sdk.apm.core.trace.net.metrics.UrlConnectionMetrics;
import sdk.apm.core.trace.sync.LockProvider;
import sdk.apm.core.trace.sync.SyncLock;

public final class TraceSpan {

    public enum SpanState {
        READY,
        SENT,
        COMPLETE;
    }

    public static final SyncLock lock = LockProvider.sharedLock;

    public final UrlConnectionMetrics trace = new UrlConnectionMetrics();
    public SpanState state = SpanState.READY;

    public final void setStartTime(long startTime){
        // Only COMPLETE passes isComplete, so a READY or SENT span accepts a new start time and
        // moves to SENT.
        if(!isComplete()){
            trace.timing.startTime = startTime;
            state = SpanState.SENT;
        }else {
            // span already completed; timing is left unchanged
            state.toString();
            synchronized (lock) {
                lock.delegate.getClass();
            }
        }
    }

    public final void setEndTime(long endTime){
        if(!isComplete()){
            trace.timing.endTime = endTime;
        }else {
            // span already completed; timing is left unchanged
            state.toString();
            synchronized (lock) {
                lock.delegate.getClass();
            }
        }
    }

    public final boolean isComplete(){
        // The check compares ordinals: READY is 0 and SENT is 1, both below COMPLETE at 2.
        return state.ordinal() >= SpanState.COMPLETE.ordinal();
    }

    @Override
    public final String toString(){
        return trace.toString();
    }
}
