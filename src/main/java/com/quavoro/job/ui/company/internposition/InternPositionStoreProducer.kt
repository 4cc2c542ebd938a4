package com.quavoro.job.ui.company.internposition

import androidx.lifecycle.ViewModelStoreOwner

// Returns the ViewModelStore of the lazily resolved owner.
class InternPositionStoreProducer(private val lazy: Lazy<*>) : () -> Any? {
    override fun invoke(): Any? {
        // Lazy resolves the owner once; later calls reuse that same instance.
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}
