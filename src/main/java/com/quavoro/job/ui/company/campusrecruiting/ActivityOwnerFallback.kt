/*
 * Zero-argument function that always throws NullPointerException when invoked.
 */
package com.quavoro.job.ui.company.campusrecruiting

class ActivityOwnerFallback protected constructor() : Function0<Nothing> {
    override fun invoke(): Nothing { throw NullPointerException() }
}
