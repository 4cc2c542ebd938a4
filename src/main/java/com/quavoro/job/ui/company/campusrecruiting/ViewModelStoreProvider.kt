/*
 * Returns the ViewModelStore of the lazily held owner, reading the lazy only when invoked rather
 * than at construction.
 */
package com.quavoro.job.ui.company.campusrecruiting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
