/*
 * Holds a school and major pair, both nullable and mutable, passed between Android components as a
 * Parcelable.
 */
package com.quavoro.alumni.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchoolInfo(
    var school: String?,
    var major: String?
) : Parcelable
