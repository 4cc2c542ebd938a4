/*
 * Creates a fresh EmptyAdapter each time it is invoked, never reusing one.
 */
package com.quavoro.job.ui.campus

import com.quavoro.job.ui.intern.adapter.EmptyAdapter

object EmptyAdapterProvider : () -> EmptyAdapter {
    override fun invoke(): EmptyAdapter = EmptyAdapter()
}
