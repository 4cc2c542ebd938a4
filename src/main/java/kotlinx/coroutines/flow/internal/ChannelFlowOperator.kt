/*
 * Base for operators that read an upstream flow and emit to a collector, with subclasses supplying
 * flowCollect. collect tries to run flowCollect directly in the caller's coroutine, either as is
 * or in a merged context on the same interceptor, and otherwise falls back to ChannelFlow's
 * channel-based collection. On that channel path, collectTo hands flowCollect a SendingCollector,
 * so emitted values are sent into the producer scope.
 */
package kotlinx.coroutines.flow.internal

import com.quavoro.job.ui.home.ContextOperation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * flow is the upstream source; capacity, context and onBufferOverflow are passed on to
 * ChannelFlow.
 */
internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField val flow: Flow<S>,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when only output context is changed
        if (capacity == -3) {
            val collectContext = coroutineContext
            // compute resulting collect context
            val newContext = if (!(context.fold(false, ContextOperation(3)) as Boolean)) {
                collectContext + context
            } else {
                foldCopies(collectContext, context, false)
            }
            // If merging leaves the caller's context unchanged, no switch is needed and
            // flowCollect runs in place.
            if (newContext == collectContext)
                return flowCollect(collector)
            // Same dispatcher: collect upstream in the new context without dispatching.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(newContext, collector)
            }
        }
        // slow path: fall back to ChannelFlow's collection
        super.collect(collector)
    }

    /**
     * Every route through collect, whether direct, undispatched or through the channel, ends in
     * this method.
     */
    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    // Collects upstream in newContext without dispatching
    private suspend fun collectWithContextUndispatched(
        newContext: CoroutineContext,
        collector: FlowCollector<T>
    ) = withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext)) { flowCollect(it) }

    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"
}
