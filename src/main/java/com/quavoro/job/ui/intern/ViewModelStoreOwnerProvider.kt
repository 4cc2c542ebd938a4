/*
 * Wraps a producer function and calls it again on each invoke, keeping no cached owner.
 */
package com.quavoro.job.ui.intern

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
  () -> ViewModelStoreOwner {

  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
