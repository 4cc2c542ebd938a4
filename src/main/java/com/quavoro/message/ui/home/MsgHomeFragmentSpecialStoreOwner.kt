/*
 * Casts the producer's value to ViewModelStoreOwner. Any other value throws ClassCastException.
 */
package com.quavoro.message.ui.home

import androidx.lifecycle.ViewModelStoreOwner

 class MsgHomeFragmentSpecialStoreOwner(@JvmField val ownerProducer: MsgHomeFragmentSpecialOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return (ownerProducer.invoke() as ViewModelStoreOwner)
    }

}
