package com.quavoro.job.ui.company.internposition

// Placeholder producer; invoking it fails with a NullPointerException.
class InternPositionActivityOwnerProducer protected constructor() : () -> Any? {
    /**
     * Every call throws, so nothing that uses this producer ever gets an owner.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
