/*
 * Supplies view model creation extras lazily: the owner is only resolved when invoked, and its
 * default extras are used if it provides a default factory, else empty extras.
 */
package com.quavoro.resume.ui.detail.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ResumeDetailCreationExtras(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

}
