/*
 * Runs one of two jobs, chosen by creationExtras. When it is 0, the DaScrollerListener in id
 * reports the visible items of the RecyclerView in address, using the Rect taken from eventExtra.
 * Any other value passes id, address and eventExtra to CronetUrlRequestContext.OooO00o as a
 * String, a Runnable and a RefCountDelegate.
 */
package com.quavoro.baselibrary.extension

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import org.chromium.net.impl.CronetUrlRequestContext
import org.chromium.net.impl.RefCountDelegate

class TaskRunnable(
    val id: Any,
    val address: Any,
    val eventExtra: Any,
    val creationExtras: Int
) : Runnable {
    override fun run() {
        when (this.creationExtras) {
            0 -> {
                // The Rect is read from the ref when run() executes, not at construction, so a
                // value assigned to it later is still seen.
                @Suppress("UNCHECKED_CAST")
                val rect = (eventExtra as Ref.ObjectRef<Rect>).element
                (id as DaScrollerListener).reportVisibleItems(address as RecyclerView, rect)
            }
            else -> {
                CronetUrlRequestContext.OooO00o(id as String, address as Runnable, eventExtra as RefCountDelegate)
            }
        }
    }
}
