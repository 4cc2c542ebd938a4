/*
 * Forwards each call to the wrapped owner function and returns its result unchanged, including
 * null.
 */
package com.quavoro.job.ui.company.preview

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProvider: () -> ViewModelStoreOwner?) :
    () -> ViewModelStoreOwner? {
    override fun invoke(): ViewModelStoreOwner? {
        return ownerProvider.invoke()
    }
}
