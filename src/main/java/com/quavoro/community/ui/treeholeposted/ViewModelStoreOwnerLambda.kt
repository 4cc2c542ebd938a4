/*
 * Returns the producer's fragment cast to a view-model store owner; a value that is not one
 * throws.
 */
package com.quavoro.community.ui.treeholeposted

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(private val ownerProducer: ViewModelOwnerLambda) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = this.ownerProducer() as ViewModelStoreOwner
}
