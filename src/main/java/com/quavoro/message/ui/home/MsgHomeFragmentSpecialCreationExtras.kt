/*
 * Gives the creation extras of a lazily resolved owner. These are its default extras when it has a
 * default factory, otherwise CreationExtras.Empty.
 */
package com.quavoro.message.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

 class MsgHomeFragmentSpecialCreationExtras(@JvmField val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val it: ViewModelStoreOwner = owner.value
        return if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty
    }

}
