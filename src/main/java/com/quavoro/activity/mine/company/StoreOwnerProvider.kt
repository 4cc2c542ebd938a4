/*
 * Turns a fragment supplier into a store owner supplier and calls that supplier again on each
 * invocation.
 */
package com.quavoro.activity.mine.company

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val owner: () -> Fragment,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = owner()
}
