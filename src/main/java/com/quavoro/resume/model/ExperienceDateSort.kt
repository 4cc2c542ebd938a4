/*
 * Supplies the year-month date string that DateSortComparator parses for sorting.
 */
package com.quavoro.resume.model

interface ExperienceDateSort {
    fun getDate(): String

}
