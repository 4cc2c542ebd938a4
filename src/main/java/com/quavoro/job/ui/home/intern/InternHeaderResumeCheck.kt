/*
 * Lets InternHeaderManager ask whether InternFragment is currently resumed.
 */
package com.quavoro.job.ui.home.intern

class InternHeaderResumeCheck(
    private val fragment: InternFragment
) : () -> Boolean {
    override fun invoke(): Boolean = fragment.isResumed
}
