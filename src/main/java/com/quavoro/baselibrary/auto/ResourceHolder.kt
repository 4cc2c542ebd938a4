/*
 * Closes its held resources last-first; reversing mutates the list, so each close flips the order.
 */
package com.quavoro.baselibrary.auto

class ResourceHolder : AutoCloseable {
    private val resource = ArrayList<AutoCloseable>()

    override fun close() {
        resource.reverse()
        resource.forEach(AutoCloseable::close)
    }
}
