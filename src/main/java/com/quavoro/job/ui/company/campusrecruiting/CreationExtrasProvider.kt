/*
 * Supplies view-model creation extras from a lazily held owner, reading the lazy only when
 * invoked. Owners with a default factory give their own default extras, and any other owner gives
 * CreationExtras.Empty.
 */
package com.quavoro.job.ui.company.campusrecruiting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
