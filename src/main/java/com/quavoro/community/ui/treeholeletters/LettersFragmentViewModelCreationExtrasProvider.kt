/*
 * Supplies CreationExtras for ViewModel creation by taking the default extras from the lazily
 * resolved owner.
 */
package com.quavoro.community.ui.treeholeletters

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class LettersFragmentViewModelCreationExtrasProvider(
  private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  /**
   * Reading lazyOwner.value initializes the Lazy, and an owner without a default factory yields
   * CreationExtras.Empty.
   */
  override fun invoke(): CreationExtras = lazyOwner.value.let {
    (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
    CreationExtras.Empty
  }
}
