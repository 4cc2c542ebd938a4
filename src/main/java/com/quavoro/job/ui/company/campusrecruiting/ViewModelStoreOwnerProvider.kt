/*
 * Returns, on each call, the fragment from the wrapped FragmentOwnerProvider, typed as a
 * ViewModelStoreOwner.
 */
package com.quavoro.job.ui.company.campusrecruiting

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProvider: FragmentOwnerProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}
