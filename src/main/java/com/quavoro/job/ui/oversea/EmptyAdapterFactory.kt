/*
 * Zero-argument factory that returns a new EmptyAdapter on each call.
 */
package com.quavoro.job.ui.oversea

import com.quavoro.job.ui.intern.adapter.EmptyAdapter

internal object EmptyAdapterFactory : () -> EmptyAdapter {
    override fun invoke(): EmptyAdapter = EmptyAdapter()
}
