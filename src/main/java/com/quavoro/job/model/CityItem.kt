/*
 * Parcelable city entry; mutable isSelected defaults to false for selection.
 */
package com.quavoro.job.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CityItem(val city: String, var isSelected: Boolean = false) : Parcelable
