/*
 * A closed, Parcelable set of two genders, with integer values 1 and 2.
 */
package com.quavoro.student.user.ui.aiphoto.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class Gender(val value: Int): Parcelable {

    @Parcelize
    data object MAN: Gender(1)

    @Parcelize
    data object WOMAN: Gender(2)

}
