/*
 * Flattens filter selections into pipe-separated strings.
 */
package com.quavoro.job.ui.search

fun joinAreas(areaSet: Set<String>): String = areaSet.joinToString(separator = "|")

internal fun HashMap<String, String>.mergeJoinedValues(
    retainedFilterValues: Map<String, Collection<String>?>?,
    extraFilterValues: Map<String, Collection<String>?>?
) {
    // Extra values overwrite retained ones for the same key; null maps and null or empty
    // collections are skipped.
    listOf(retainedFilterValues, extraFilterValues).forEach {
        it?.forEach {
            if (!it.value.isNullOrEmpty()) {
                put(it.key, it.value!!.joinToString(separator = "|"))
            }
        }
    }
}
