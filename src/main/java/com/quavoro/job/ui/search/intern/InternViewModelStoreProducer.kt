/*
 * Resolves the lazy owner on each call and returns its ViewModelStore, casting the value to
 * ViewModelStoreOwner.
 */
package com.quavoro.job.ui.search.intern

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class InternViewModelStoreProducer(private val ownerLazy: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
    }
}
