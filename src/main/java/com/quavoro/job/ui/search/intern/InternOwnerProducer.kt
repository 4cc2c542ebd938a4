/*
 * Supplies the fragment itself as the owner for view model lookup.
 */
package com.quavoro.job.ui.search.intern

class InternOwnerProducer(private val fragment: SearchInternFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
