/*
 * Holds one listing ready for display, with companyInfo as preformatted text, and is Parcelable so
 * it can travel in an Intent or Bundle.
 */
package com.quavoro.message.ui.todayopportunity.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PositionItem(
    val uuid: String,
    val city: String,
    val companyName: String,
    val internName: String,
    val logUrl: String,
    val salaryDesc: String,
    val scale: String,
    val tags: List<String>,
    val companyInfo: CharSequence
) : Parcelable
