/*
 * Wraps the given fragment in a function object that returns it as the view model store owner on
 * every call.
 */
package com.quavoro.job.ui.company.preview

import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelOwnerProvider(private val fragment: VideoPreFragment) :
    () -> ViewModelStoreOwner?
{
    override fun invoke(): ViewModelStoreOwner? {
        return fragment
    }
}
