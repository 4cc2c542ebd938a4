/*
 * Supplies a new EmptyAdapter on every call; no instance is reused.
 */
package com.quavoro.job.ui.intern

import com.quavoro.job.ui.intern.adapter.EmptyAdapter

object InternEmptyAdapterFactory : () -> EmptyAdapter {
    override fun invoke(): EmptyAdapter {
        return EmptyAdapter()
    }
}
