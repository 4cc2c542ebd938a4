/*
 * Supplies the creation extras used when building a view model: a producer passed in by the caller
 * wins, and otherwise the owner's defaults are used.
 */
package com.quavoro.job.ui.intern

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

  override fun invoke(): CreationExtras {
    // Falls back to CreationExtras.Empty when there is no producer and the owner has no default
    // factory.
    return extrasProducer?.invoke() ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
