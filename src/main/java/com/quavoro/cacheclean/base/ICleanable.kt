/*
 * The contract for one clearable cache: clear it or report its size. Both may throw IOException.
 */
package com.quavoro.cacheclean.base

import java.io.IOException

interface ICleanable {
    @Throws(IOException::class)
    fun clear()
    @Throws(IOException::class)
    fun size(): Long
}
