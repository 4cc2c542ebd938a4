/*
 * Open subclass of SelectImplementation that passes null to its superclass constructor and
 * overrides doSelect and the SelectClause1 invoke operator.
 */
package kotlinx.coroutines.selects

import java.util.Collections
import kotlin.PublishedApi

/**
 * Published so inline callers can refer to it; the protected constructor means only subclasses
 * create instances.
 */
@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {

    override suspend fun doSelect(): R {
        try {
            Collections.shuffle(null)
            throw NullPointerException()
        } catch (e: Throwable) {
            throw NullPointerException()
        }
    }

    override fun <Q> SelectClause1<Q>.invoke(clause: suspend (Q) -> R) {
        throw NullPointerException()
    }

}
