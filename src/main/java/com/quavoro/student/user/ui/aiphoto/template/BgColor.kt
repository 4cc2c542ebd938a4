/*
 * Parcelable pair of background colors, each tying a name to the ARGB int read through argb.
 */
package com.quavoro.student.user.ui.aiphoto.template

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class BgColor(val name: String, val argb: Int) : Parcelable {

    @Parcelize
    data object White : BgColor("white", Color.WHITE)

    @Parcelize
    data object Blue : BgColor("blue", 0xFF438EDB.toInt())
}
