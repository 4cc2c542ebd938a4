package com.quavoro.job.ui.company.internposition

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Returns the owner's default creation extras, or empty extras if it has no default factory.
class InternPositionExtrasProducer(private val lazy: Lazy<*>) : () -> Any? {
    override fun invoke(): Any? {
        val owner = lazy.value as ViewModelStoreOwner
        // Owners without a default factory get CreationExtras.Empty, so this never returns null.
        val extra = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        return extra
    }
}
