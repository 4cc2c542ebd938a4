/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory when the owner offers one,
 * and otherwise the fragment's own default factory.
 */
package com.quavoro.activity.tabone

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TabOneFragmentSpecialInlinedViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // An owner that does not implement HasDefaultViewModelProviderFactory gives null here and
        // falls through to the fragment's factory.
        val factory = owner as? HasDefaultViewModelProviderFactory
        val ownerFactory = factory?.defaultViewModelProviderFactory
        if (ownerFactory != null) {
            return ownerFactory
        }
        // Use the fragment's own factory when the owner offers none
        return fragment.defaultViewModelProviderFactory
    }
}
