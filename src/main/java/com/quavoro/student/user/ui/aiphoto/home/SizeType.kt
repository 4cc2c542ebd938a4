/*
 * A closed, Parcelable set of photo sizes for template selection, with integer values 1 and 2.
 */
package com.quavoro.student.user.ui.aiphoto.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class SizeType(val value: Int): Parcelable {
    @Parcelize
    data object OneInch: SizeType(1)

    @Parcelize
    data object TwoInch: SizeType(2)
}
