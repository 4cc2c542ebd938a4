/*
 * Exposes the fragment from FragmentOwnerProvider as a ViewModelStoreOwner.
 */
package com.quavoro.job.ui.search.common

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Description: 将SearchCommonFragment作为ViewModelStoreOwner提供
 */

class ViewModelOwnerProvider(private val producer: FragmentOwnerProvider) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws ClassCastException if the fragment isn't a ViewModelStoreOwner.
        return producer.invoke() as ViewModelStoreOwner
    }
}
