/*
 * Adapts SearchCompanyFragmentOwner into a ViewModelStoreOwner producer by calling it on each
 * invoke.
 */
package com.quavoro.job.ui.search.company

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelStoreOwnerProvider(private val ownerProducer: SearchCompanyFragmentOwner) : Function0<ViewModelStoreOwner?> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
