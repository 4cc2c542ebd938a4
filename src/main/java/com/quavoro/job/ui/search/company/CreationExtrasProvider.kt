/*
 * Supplies the CreationExtras for building a view model from an owner that is only resolved when
 * invoke runs.
 */
package com.quavoro.job.ui.search.company

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class CreationExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        // Owners without a default factory get CreationExtras.Empty instead of null.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
