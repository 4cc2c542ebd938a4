package com.quavoro.job.ui.company.internposition

// Supplies the fragment itself as the ViewModelStoreOwner.
class InternPositionOwnerProducer(private val fragment: InternPositionFragment) : () -> Any? {
    /**
     * Callers cast this to ViewModelStoreOwner, which every Fragment implements.
     */
    override fun invoke(): Any? {
        return fragment
    }
}
