package com.quavoro.job.ui.company.internposition

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the owner from the owner producer.
class InternPositionOwnerStoreProducer(private val ownerProducer: InternPositionOwnerProducer) : () -> Any? {
    override fun invoke(): Any? {
        // The cast throws ClassCastException if the producer returns a non-owner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
