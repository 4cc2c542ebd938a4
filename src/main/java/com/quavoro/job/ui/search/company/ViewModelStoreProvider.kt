/*
 * Returns the ViewModelStore of an owner held behind a Lazy, so the owner is only resolved when
 * the store is first requested.
 */
package com.quavoro.job.ui.search.company

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        // Reading value here rather than in the constructor keeps the owner unresolved until a
        // store is needed.
        val owner = ownerLazy.value
        return owner.viewModelStore
    }
}
