/*
 * Supplies creation extras for a lazily resolved ViewModelStoreOwner, serving as a () ->
 * CreationExtras producer.
 */
package com.quavoro.job.ui.search.common

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Description: 获取默认[CreationExtras]
 */

class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading owner.value resolves the lazy owner on the first call.
        val it = owner.value;
        return if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory yield CreationExtras.Empty instead of extras.
            CreationExtras.Empty
        }
    }
}
