/*
 * A base for cleanables with no size: size is fixed at zero and final.
 */
package com.quavoro.cacheclean.base

abstract class AbsCleanableNoneSize : ICleanable {

    final override fun size(): Long {
        return 0L
    }
}
