/*
 * Copies the list into a new ArrayList that is independent of the source list.
 */
package com.quavoro.baselibrary.extension

fun <T> List<T>.toArrayList() = ArrayList(this)
