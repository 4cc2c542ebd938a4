/*
 * Gets the owner from InternOwnerProducer on each call and casts it to ViewModelStoreOwner.
 */
package com.quavoro.job.ui.search.intern

import androidx.lifecycle.ViewModelStoreOwner

class InternStoreOwnerProducer(private val ownerProducer: InternOwnerProducer) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
