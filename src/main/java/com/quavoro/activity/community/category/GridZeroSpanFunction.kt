/*
 * Ignores both arguments and always returns 0.
 */
package com.quavoro.activity.community.category

/**
 * Takes an Int and a String, and neither changes the result.
 */
object GridZeroSpanFunction : (Int, String) -> Int {
    override fun invoke(p1: Int, p2: String): Int {
        return 0
    }
}
