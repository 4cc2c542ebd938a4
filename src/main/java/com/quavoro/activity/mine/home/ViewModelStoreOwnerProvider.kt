/*
 * Presents the provided fragment as the ViewModelStoreOwner, asking fragmentProvider on every
 * call.
 */
package com.quavoro.activity.mine.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val fragmentProvider: FragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragmentProvider.invoke()
    }
}
